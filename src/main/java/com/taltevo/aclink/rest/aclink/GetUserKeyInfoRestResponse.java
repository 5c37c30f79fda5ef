/*
 * Envelope that carries GetUserKeyInfoResponse on top of RestResponseBase, as
 * GetUserKeyInfoRequest expects.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetUserKeyInfoRestResponse extends RestResponseBase {
    private GetUserKeyInfoResponse response;

    public GetUserKeyInfoResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserKeyInfoResponse response) {
        this.response = response;
    }
}
