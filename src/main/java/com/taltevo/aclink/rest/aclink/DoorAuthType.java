/*
 * Byte codes for the kind of a door authorization, with fromCode to turn a received code back into
 * a constant.
 */
package com.taltevo.aclink.rest.aclink;

/**
 * 0 permanent, 1 temporary; any other code is a visitor key.
 */
public enum DoorAuthType {
    FOREVER((byte) 0),
    TEMPERATE((byte) 1),
    LINGLING_VISITOR((byte) 2);

    private byte code;

    private DoorAuthType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * For a null code or any byte other than 0, 1 or 2 this returns null, so a code of 3 gives
     * null here, not LINGLING_VISITOR.
     */
    public static DoorAuthType fromCode(Byte code) {
        if (code != null) {
            for (DoorAuthType value : DoorAuthType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
