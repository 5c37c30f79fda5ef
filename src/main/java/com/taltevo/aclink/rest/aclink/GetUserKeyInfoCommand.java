package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * The key (door auth) of the signed-in user whose details are asked for.
 */
public class GetUserKeyInfoCommand {
    /**
     * authId is the only field, so it alone picks the key whose details are returned.
     */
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
