/*
 * ListDoorAuthRequest-style typed reply that QueryLogsByUserIdRequest sets as its response class,
 * so the payload lands in response.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply with one page of open-door logs.
 */
public class QueryLogsByUserIdRestResponse extends RestResponseBase {

    /**
     * Null when the reply carried no payload; check before reading dtos.
     */
    private QueryLogsByUserIdResponse response;

    public QueryLogsByUserIdResponse getResponse() {
        return response;
    }

    public void setResponse(QueryLogsByUserIdResponse response) {
        this.response = response;
    }
}
