/*
 * Wraps a ListFacialRecognitionKeyByUserResponse as the payload of a RestResponseBase reply;
 * getResponse returns null when no payload was set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListFacialRecognitionKeyByUserRestResponse extends RestResponseBase {
    private ListFacialRecognitionKeyByUserResponse response;

    public ListFacialRecognitionKeyByUserResponse getResponse() {
        return response;
    }

    public void setResponse(ListFacialRecognitionKeyByUserResponse response) {
        this.response = response;
    }
}
