/*
 * Owner kinds of a door by byte code, 0 community and 1 enterprise, the same codes as
 * AclinkValueOwnerType.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAccessOwnerType {
    COMMUNITY((byte) 0),
    ENTERPRISE((byte) 1);

    private byte code;

    private DoorAccessOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null code, or one other than 0 or 1, yields null rather than an exception.
     */
    public static DoorAccessOwnerType fromCode(Byte code) {
        if (code != null) {
            for (DoorAccessOwnerType value : DoorAccessOwnerType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
