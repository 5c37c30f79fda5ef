/*
 * Gives each identifier kind a byte code from 0x00 to 0x0D and converts back in two ways: from a
 * code by a linear scan of the constants, or from a name, where only two names are understood.
 */
package com.taltevo.rest.user;

public enum IdentifierType {
	MOBILE((byte)0x00), EMAIL((byte)0x01), UNION_ID((byte)0x02),
	WX((byte)0x03),MINI_PROGRAM((byte)0x04),SNO((byte)0x05),
    ID_CARD((byte)0x06),ALIPAY((byte)0x07), WX_APP((byte)0x08), CORP_WX_USER((byte)0x09),
    CORP_WX((byte)0x0A), WELINK_USER((byte)0x0B), WELINK_TENANT((byte)0x0C), THIRD_PART_USER_ID((byte) 0x0D);

    private byte code;
    IdentifierType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    public static IdentifierType fromString(String str) {
        if(str.equalsIgnoreCase("mobile")) {
            return MOBILE;
        }

        if(str.equalsIgnoreCase("email")) {
            return EMAIL;
        }

        // Only "mobile" and "email" are accepted, in any letter case, so every other string ends
        // here.
        throw new RuntimeException("Invalid IdentifierType " + str);
    }

    public static IdentifierType fromCode(Byte individualType) {
        if(individualType == null) {
            return null;
        }
        IdentifierType[] values = IdentifierType.values();
        for(IdentifierType value : values) {
            // The null check above lets this unboxing comparison run without a
            // NullPointerException.
            if(individualType == value.getCode()) {
                return value;
            }
        }
        // A code that no constant carries, such as 0x0E, gives null.
        return null;
    }
}
