/*
 * Two-value flag whose byte code, 0 or 1, is converted to and from the constant through getCode
 * and fromCode.
 */
package com.taltevo.aclink.rest.aclink.face;

public enum NeedCheckEnum {
    NONEED((byte)0),
    NEED((byte)1);

    private Byte code;

    NeedCheckEnum(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unmatched code.
     */
    public static NeedCheckEnum fromCode(Byte code) {
        for (NeedCheckEnum v : NeedCheckEnum.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
