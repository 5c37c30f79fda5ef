/*
 * Typed reply for ListUserAuthRequest; the page of keys sits in getResponse(), which may be null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListUserAuthRestResponse extends RestResponseBase {
    private ListUserAuthResponse response;

    public ListUserAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAuthResponse response) {
        this.response = response;
    }
}
