/*
 * Envelope that carries a ListDoorAccessPasswordsResponse in response on top of RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessPasswordsRestResponse extends RestResponseBase {
    private ListDoorAccessPasswordsResponse response;

    public ListDoorAccessPasswordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessPasswordsResponse response) {
        this.response = response;
    }
}
