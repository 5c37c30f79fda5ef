/*
 * Puts an AppDoorOpenStaticResponse into the RestResponseBase envelope under the field response,
 * which stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Answer of /aclink/appDoorOpenStatic.
 */
public class AppDoorOpenStaticRestResponse extends RestResponseBase {
    private AppDoorOpenStaticResponse response;

    public AppDoorOpenStaticResponse getResponse() {
        return response;
    }

    public void setResponse(AppDoorOpenStaticResponse response) {
        this.response = response;
    }
}
