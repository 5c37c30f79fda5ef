package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * State of a key's door password: status and codeStatus are CodeStatusEnum codes.
 */
public class CodeInfoDTO {
    /**
     * Both fields are boxed; an unset one stays null, which no byte code matches.
     */
    private Byte status;
    private Byte codeStatus;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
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
