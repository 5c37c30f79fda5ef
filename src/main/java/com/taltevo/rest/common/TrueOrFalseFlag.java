/*
 * Byte flag where 0 is FALSE and 1 is TRUE.
 */
package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private byte code;

    private TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Checks for null before calling byteValue(), which would throw on null. A null or unknown
     * code such as 2 returns null.
     */
    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code != null) {
            for (TrueOrFalseFlag flag : TrueOrFalseFlag.values()) {
                if (flag.getCode() == code.byteValue()) {
                    return flag;
                }
            }
        }
        return null;
    }
}
