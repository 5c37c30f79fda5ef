package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

/**
 * The password a Yunding lock got and how far it is synced to the lock.
 */
public class YunDingUpdateCodeResponse {

    /**
     * The password now set, whether the user chose it or the server made it.
     */
    private String code;

    /**
     * CodeStatusEnum code.
     */
    private Byte codeStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Byte getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(Byte codeStatus) {
        this.codeStatus = codeStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
