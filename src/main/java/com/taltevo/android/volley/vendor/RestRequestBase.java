package com.taltevo.android.volley.vendor;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

/**
 * One call of the server API: the command sent as form fields to the api path, and the class the
 * JSON answer is parsed into. Subclasses set both in their constructor; {@link #call()} builds the
 * Volley request that reports to the {@link RestCallback}.
 */
public class RestRequestBase {
    /**
     * Only this errorCode counts as success. Any other, including a missing one, goes to
     * onRestError.
     */
    public static final int SUCCESS_CODE = 200;

    public enum RestState {
        IDLE, RUNNING, DONE, QUIT
    }

    private final Context context;
    private final Object command;
    private String api;
    private Class responseClazz = RestResponseBase.class;
    private RestCallback restCallback;
    private boolean tokenBanned;
    /**
     * IDLE until call(), RUNNING while a request is out, DONE after success, QUIT after an error
     * or cancel.
     */
    private RestState state = RestState.IDLE;
    private Request<?> request;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        // The application context is kept so that a request held past an Activity's end does not
        // hold that Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.command = command;
    }

    public Context getContext() {
        return context;
    }

    public void setOriginApi(String api) {
        this.api = api;
    }

    public String getApi() {
        return api;
    }

    public void setResponseClazz(Class responseClazz) {
        this.responseClazz = responseClazz;
    }

    public Class getRestResponseClazz() {
        return responseClazz;
    }

    public Object getCommand() {
        return command;
    }

    /** The session token saved in Preferences, empty when signed out. */
    public String getToken() {
        return Preferences.getToken(context);
    }

    public boolean isTokenBanned() {
        return tokenBanned;
    }

    public void setTokenBanned(boolean tokenBanned) {
        this.tokenBanned = tokenBanned;
    }

    public RestCallback getRestCallback() {
        return restCallback;
    }

    public void setRestCallback(RestCallback restCallback) {
        this.restCallback = restCallback;
    }

    public RestState getState() {
        return state;
    }

    /**
     * A new POST for this call; hand it to RestRequestManager.addRequest to send it. The callback
     * hears RUNNING now, then onRestComplete (errorCode 200) or onRestError, then DONE or QUIT.
     */
    public Request<?> call() {
        // RUNNING is reported before the new request is stored, so cancel() from that callback
        // does not reach it.
        changeState(RestState.RUNNING);
        return request = new GsonRequest<RestResponseBase>(this, response -> {
            // A null body or a missing errorCode is reported as error -1.
            Integer code = response == null ? null : response.getErrorCode();
            if (code != null && code == SUCCESS_CODE) {
                if (restCallback != null) {
                    restCallback.onRestComplete(this, response);
                }
                changeState(RestState.DONE);
            } else {
                error(code == null ? -1 : code, response == null ? null : response.getErrorDescription());
            }
        }, error -> {
            // Without a networkResponse, no HTTP answer came (no connection or a timeout), hence
            // -1.
            NetworkResponse networkResponse = error.networkResponse;
            error(networkResponse == null ? -1 : networkResponse.statusCode, describe(error));
        });
    }

    /** Cancels the request last built by {@link #call()}: its callback hears nothing more. */
    public void cancel() {
        if (request != null) {
            // Only the request from the latest call() is cancelled. QUIT is reported even when it
            // had already finished.
            request.cancel();
            changeState(RestState.QUIT);
        }
    }

    private void error(int code, String desc) {
        if (restCallback != null) {
            // The callback never gets a null desc; it is empty when none was given.
            restCallback.onRestError(this, code, desc == null ? "" : desc);
        }
        changeState(RestState.QUIT);
    }

    private static String describe(VolleyError error) {
        return error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName();
    }

    private void changeState(RestState newState) {
        // The state is set before notifying, so getState() inside the callback already returns
        // newState.
        state = newState;
        if (restCallback != null) {
            restCallback.onRestStateChanged(this, newState);
        }
    }
}
