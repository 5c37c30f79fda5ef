/*
 * Maps the byte codes 0 and 1 to IN and OUT, a door's enter status.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkEnterStatus {
    IN((byte) 0),
    OUT((byte) 1);

    private byte code;

    private AclinkEnterStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() in order; a null code or any byte other than 0 or 1 yields null rather than
     * an exception, so callers must check for null.
     */
    public static AclinkEnterStatus fromCode(Byte code) {
        if (code != null) {
            for (AclinkEnterStatus value : AclinkEnterStatus.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
