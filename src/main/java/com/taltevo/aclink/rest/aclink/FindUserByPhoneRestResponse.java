/*
 * Envelope for FindUserByPhoneResponse on top of the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class FindUserByPhoneRestResponse extends RestResponseBase {
    private FindUserByPhoneResponse response;

    public FindUserByPhoneResponse getResponse() {
        return response;
    }

    public void setResponse(FindUserByPhoneResponse response) {
        this.response = response;
    }
}
