/*
 * Maps the byte codes of a lock password's status to constants;
 * YunDingUpdateCodeResponse.codeStatus holds such a code.
 */
package com.taltevo.aclink.rest.aclink.yunding;

public enum CodeStatusEnum {
    INVALID((byte) 0),
    VALID((byte) 1),
    SYNCING((byte) 2);

    private byte code;

    private CodeStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null code skips the loop and returns null; an unknown one, such as 5, matches no constant
     * and also yields null.
     */
    public static CodeStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (CodeStatusEnum value : CodeStatusEnum.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
