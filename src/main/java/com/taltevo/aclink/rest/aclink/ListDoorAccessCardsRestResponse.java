/*
 * Envelope for ListDoorAccessCardsResponse on top of the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessCardsRestResponse extends RestResponseBase {
    private ListDoorAccessCardsResponse response;

    public ListDoorAccessCardsResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorAccessCardsResponse response) {
        this.response = response;
    }
}
