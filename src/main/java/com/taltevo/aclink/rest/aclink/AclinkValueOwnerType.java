/*
 * Owner kind by byte code, 0 community and 1 enterprise, the same codes DoorAccessOwnerType uses.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkValueOwnerType {
    COMMUNITY((byte) 0),
    ENTERPRISE((byte) 1);

    private byte code;

    private AclinkValueOwnerType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Compares byteValue with each constant's code in turn; null or unmatched input gives null
     * rather than throwing.
     */
    public static AclinkValueOwnerType fromCode(Byte code) {
        if (code != null) {
            for (AclinkValueOwnerType value : AclinkValueOwnerType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
