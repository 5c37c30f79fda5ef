/*
 * Envelope for ListCurrentVideoResponse on top of the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListCurrentVideoRestResponse extends RestResponseBase {
    private ListCurrentVideoResponse response;

    public ListCurrentVideoResponse getResponse() {
        return response;
    }

    public void setResponse(ListCurrentVideoResponse response) {
        this.response = response;
    }
}
