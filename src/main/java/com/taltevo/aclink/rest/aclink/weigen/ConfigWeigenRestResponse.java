/*
 * Typed reply whose payload is a ConfigWeigenDeviceResponse with the QR code groups; getResponse
 * may be null.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class ConfigWeigenRestResponse extends RestResponseBase {
    private ConfigWeigenDeviceResponse response;

    public ConfigWeigenDeviceResponse getResponse() {
        return response;
    }

    public void setResponse(ConfigWeigenDeviceResponse response) {
        this.response = response;
    }
}
