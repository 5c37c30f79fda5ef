package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Receives the progress and outcome of a {@link RestRequestBase} sent through its {@code call()}.
 */
public interface RestCallback {

    /**
     * This hears RUNNING, then DONE after onRestComplete, or QUIT after onRestError or cancel.
     */
    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * The server answered with errorCode 200.
     * @return true when the response was handled
     */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /**
     * The server answered with another errorCode, or the call failed (errCode is then the HTTP
     * status, or -1 without one).
     * @return true when the error was handled
     */
    boolean onRestError(RestRequestBase request, int errCode, String errDesc);
}
