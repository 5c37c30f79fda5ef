/*
 * Door device kinds by byte code: ZUOLIN 0, WEIGEN 1, MOREDIAN 2.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAccessType {
    ZUOLIN((byte) 0),
    WEIGEN((byte) 1),
    MOREDIAN((byte) 2);

    private byte code;

    private DoorAccessType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Scans values() for a matching code; null input or a code outside 0 to 2 returns null.
     */
    public static DoorAccessType fromCode(Byte code) {
        if (code != null) {
            for (DoorAccessType value : DoorAccessType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
