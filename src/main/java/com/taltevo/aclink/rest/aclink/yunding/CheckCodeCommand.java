/*
 * Request body sending a check code for one authorisation; authId picks the authorisation and
 * checkCode carries the text. CheckCodeResponse returns an authId.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class CheckCodeCommand {
    private Long authId;
    private String checkCode;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
