/*
 * Maps the byte codes 0, 1 and 2 to phone openings by Bluetooth, QR code and remote.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * Event of an open-door log; codes as the open counters of AclinkStatTypeEnum.
 */
public enum AclinkLogEventType {
    PHONE_BLE_OPEN((byte) 0),
    PHONE_QR_OPEN((byte) 1),
    PHONE_REMOTE_OPEN((byte) 2);

    private byte code;

    private AclinkLogEventType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares byteValue with each constant's code; a null code, or one outside 0 to 2, returns
     * null.
     */
    public static AclinkLogEventType fromCode(Byte code) {
        if (code != null) {
            for (AclinkLogEventType value : AclinkLogEventType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
