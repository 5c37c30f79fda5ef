/*
 * Outcome of a FindUserByPhoneCommand lookup, wrapped by FindUserByPhoneRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * status: 0 not registered, 1 found, 2 not authenticated in the project, 3 bad phone number.
 */
public class FindUserByPhoneResponse {
    private Byte status;
    /**
     * Nothing in the class clears userId or nickName according to status, so read status first;
     * for example with status 0 these fields carry no found user.
     */
    private Long userId;
    private String nickName;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
