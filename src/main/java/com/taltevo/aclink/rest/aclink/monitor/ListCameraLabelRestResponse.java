/*
 * Wraps one ListCameraLabelResponse page; its nextPageAnchor tells whether another page follows,
 * null meaning the last.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;

/**
 * Answer of /aclink/listCameraLabel.
 */
public class ListCameraLabelRestResponse extends RestResponseBase {
    private ListCameraLabelResponse response;

    public ListCameraLabelResponse getResponse() {
        return response;
    }

    public void setResponse(ListCameraLabelResponse response) {
        this.response = response;
    }
}
