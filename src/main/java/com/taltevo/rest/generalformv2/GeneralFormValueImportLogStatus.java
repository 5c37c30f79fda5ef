/*
 * Holds the three states of a form-value import log as byte codes 0 to 2; fromCode returns the
 * constant with the given code.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public enum GeneralFormValueImportLogStatus {
    /**
     * 失败
     */
    FAILED((byte)0),

    /**
     * 进行中
     */
    PROCESS((byte)1),

    /**
     * 已完成
     */
    FINISHED((byte)2);

    private byte code;

    GeneralFormValueImportLogStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GeneralFormValueImportLogStatus fromCode(byte code) {
        for (GeneralFormValueImportLogStatus status : GeneralFormValueImportLogStatus.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        // Reached for any code other than 0, 1 or 2, for example fromCode((byte)3), so callers
        // must handle null.
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
