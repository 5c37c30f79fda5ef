/*
 * Phone registration states, each carrying a byte code from 0 to 3 that fromCode maps back to its
 * constant.
 */
package com.taltevo.aclink.rest.aclink.face;

public enum PhoneStatusEnum {
    UNREGISTERED((byte)0), AUTHORIZED((byte) 1), UNAUTHORIZED((byte) 2), ERROR((byte) 3);

    private Byte code;

    public Byte getCode() {
        return code;
    }

    private PhoneStatusEnum(Byte code) {
        this.code = code;
    }

    /**
     * Byte.equals compares values, so boxing does not matter; a null or unknown code gives null.
     */
    public static PhoneStatusEnum fromCode(Byte code) {
        for (PhoneStatusEnum v : PhoneStatusEnum.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
