/*
 * Validity of a door authorization by byte code: 0 INVALID, 1 VALID.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAuthStatus {
    INVALID((byte) 0),
    VALID((byte) 1);

    private byte code;

    private DoorAuthStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or any other code gives null, so a missing status is read as neither VALID nor INVALID.
     */
    public static DoorAuthStatus fromCode(Byte code) {
        if (code != null) {
            for (DoorAuthStatus value : DoorAuthStatus.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
