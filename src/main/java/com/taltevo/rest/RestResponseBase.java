/*
 * Common answer fields that Gson fills by name when an answer is parsed; a field absent from the
 * JSON stays null.
 */
package com.taltevo.rest;

/**
 * Envelope of every server answer: {"version":..,"errorCode":200,"errorDescription":"OK",...}.
 * Typed responses extend it with a {@code response} field.
 */
public class RestResponseBase {

    private String version;

    /**
     * Boxed, so check for null before comparing with 200, since unboxing a missing code throws
     * NullPointerException.
     */
    private Integer errorCode;

    private String errorDescription;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
