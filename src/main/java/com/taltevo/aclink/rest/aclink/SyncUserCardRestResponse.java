/*
 * Wraps SyncUserCardResponse, which declares no fields, so the useful outcome lies in the
 * RestResponseBase part of this reply.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply to a card sync.
 */
public class SyncUserCardRestResponse extends RestResponseBase {

    private SyncUserCardResponse response;

    public SyncUserCardResponse getResponse() {
        return response;
    }

    public void setResponse(SyncUserCardResponse response) {
        this.response = response;
    }
}
