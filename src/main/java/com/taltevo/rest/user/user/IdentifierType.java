/*
 * Lists identifier kinds with byte codes 0x00 through 0x0E and converts to them from a code or a
 * name. fromCode uses an explicit switch rather than scanning values(), so each code has its own
 * case. A new constant therefore needs a matching case below as well as its code here.
 */
package com.taltevo.rest.user.user;

public enum IdentifierType {
	MOBILE((byte)0x00), EMAIL((byte)0x01), UNION_ID((byte)0x02), WX((byte)0x03), MINI_PROGRAM((byte)0x04),
	SNO((byte)0x05), ID_CARD((byte) 0x06), ALIPAY((byte)0x07), WX_APP((byte)0x08),
	CORP_WX_USER((byte)0x09), CORP_WX((byte)0x0A), WELINK_USER((byte)0x0B), WELINK_TENANT((byte)0x0C),
	THIRD_PART_USER_ID((byte)0x0D), APPLE((byte)0x0E);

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

        // Matching is case-insensitive, so "Mobile" and "EMAIL" both work, and any other name
        // throws.
        throw new RuntimeException("Invalid IdentifierType " + str);
    }

    public static IdentifierType fromCode(Byte individualType) {
        if(individualType == null) {
            return null;
        }
        //	 根據code值返回enum type
        switch(individualType) {
        case 0x00:
        	return MOBILE;
        case 0x01:
        	return EMAIL;
        case 0x02:
        	return UNION_ID;
        case 0x03:
        	return WX;
        case 0x04:
        	return MINI_PROGRAM;
        case 0x05:
        	return  SNO;
        case 0x06:
        	return ID_CARD;
        case 0x07:
        	return ALIPAY;
        case 0x08:
        	return WX_APP;
        case 0x09:
        	return CORP_WX_USER;
        case 0x0A:
        	return CORP_WX;
		case 0x0B:
			return WELINK_USER;
		case 0x0C:
			return WELINK_TENANT;
		case 0x0D:
			return THIRD_PART_USER_ID;
		case 0x0E:
			return APPLE;
        }

        // Codes without a case, such as 0x0F or any negative byte, fall through to null.
        return null;

    }
}
