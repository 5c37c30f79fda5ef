/*
 * Maps each photo status to a fixed byte code and back; fromCode scans all constants and returns
 * null for a code it does not know.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkPhotoStatus {
	NOSYNC((byte)-2),
	SYNC((byte)-1),
    INVALID((byte)0),
    AUDITSUCCEESSED((byte)1),
    AUDITING((byte)2),
    AUDITFAILED((byte)3),
    DELETING((byte)4),
    DELETFAILED((byte)5),
    AUTHORIZING((byte)6),
    AUTHORIZED((byte)7);

    private Byte code;

    private AclinkPhotoStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return this.code;
    }

    public static AclinkPhotoStatus fromCode(Byte code) {
		for(AclinkPhotoStatus val : AclinkPhotoStatus.values()) {
			// The constant's own code receives the call, so a null argument never matches and
			// yields null instead of throwing.
			if(val.code.equals(code))
				return val;
		}
		
		return null;
	}
}
