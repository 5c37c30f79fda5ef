package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

/**
 * Asks for a new password on a Yunding lock for one authorisation; with no password the
 * server makes one.
 */
public class YunDingUpdateCodeCommand {

    private Long authId;

    /**
     * Leave this null to have the server make the password, or set it to choose one.
     */
    private String password;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
