/*
 * Holds the four states of a form-value change request as byte codes 0 to 3, and fromCode maps a
 * stored byte back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormValueChangeRequestStatus {
    /**
     * 无效
     */
    INVALID((byte)0),

    /**
     * 审批中
     */
    PROCESS((byte)1),

    /**
     * 已完成
     */
    FINISHED((byte)2),

    /**
     * 不同意修改
     */
    REJECT((byte)3);

    private byte code;

    GeneralFormValueChangeRequestStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GeneralFormValueChangeRequestStatus fromCode(byte code) {
        for (GeneralFormValueChangeRequestStatus status : GeneralFormValueChangeRequestStatus.values()) {
            // Primitive byte comparison; any byte outside 0 to 3, such as 4 or -1, falls through
            // to null.
            if (status.getCode() == code) {
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
