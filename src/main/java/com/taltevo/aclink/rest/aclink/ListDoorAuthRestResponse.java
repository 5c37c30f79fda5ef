package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply with one page of door authorizations.
 */
public class ListDoorAuthRestResponse extends RestResponseBase {
    /**
     * Payload of the reply that ListDoorAuthRequest registers as its response class.
     */
    private ListDoorAuthResponse response;

    public ListDoorAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAuthResponse response) {
        this.response = response;
    }
}
