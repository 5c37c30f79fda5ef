/*
 * Payload of CheckCodeRestResponse, holding only the authId the check refers to; toString renders
 * it as JSON.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class CheckCodeResponse {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
