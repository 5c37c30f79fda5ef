package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase reply carrying a Boolean; it is null until set, and unboxing null throws
 * NullPointerException.
 */
public class CheckMonitorPrivilegeRestResponse extends RestResponseBase {
    private Boolean response;

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
