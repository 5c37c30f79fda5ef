package com.taltevo.rest;

/**
 * A response whose payload is a plain string.
 */
public class StringRestResponse extends RestResponseBase {

    /**
     * Holds the answer's "response" value when it is a plain string.
     */
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
