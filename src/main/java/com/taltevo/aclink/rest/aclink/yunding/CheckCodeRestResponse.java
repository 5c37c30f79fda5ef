/*
 * Typed reply whose payload is a CheckCodeResponse; getResponse may be null when nothing was
 * returned.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

public class CheckCodeRestResponse extends RestResponseBase {
    private CheckCodeResponse response;

    public CheckCodeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckCodeResponse response) {
        this.response = response;
    }
}
