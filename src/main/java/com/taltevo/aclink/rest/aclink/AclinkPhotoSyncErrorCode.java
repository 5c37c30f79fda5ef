/*
 * Result of a photo sync by byte code: 0 is SUCCESS and 1 is FAILURE.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkPhotoSyncErrorCode {
    SUCCESS((byte) 0),
    FAILURE((byte) 1);

    private byte code;

    private AclinkPhotoSyncErrorCode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any byte other than 0 or 1, so an unknown result is
     * read as neither outcome.
     */
    public static AclinkPhotoSyncErrorCode fromCode(Byte code) {
        if (code != null) {
            for (AclinkPhotoSyncErrorCode value : AclinkPhotoSyncErrorCode.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
