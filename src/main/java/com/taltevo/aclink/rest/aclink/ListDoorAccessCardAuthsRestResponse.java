/*
 * Envelope that carries a ListDoorAccessCardAuthsResponse in response on top of RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessCardAuthsRestResponse extends RestResponseBase {
    private ListDoorAccessCardAuthsResponse response;

    public ListDoorAccessCardAuthsResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessCardAuthsResponse response) {
        this.response = response;
    }
}
