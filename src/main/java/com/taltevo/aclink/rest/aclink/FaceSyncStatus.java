package com.taltevo.aclink.rest.aclink;

/**
 * Face screen state. Codes 0 to 5 line up with AclinkPhotoStatus (INVALID, AUDITSUCCEESSED, AUDITING,
 * AUDITFAILED, DELETING, DELETFAILED), since a photo status is passed through as this status;
 * the states of the face screen alone come after AclinkPhotoStatus's codes.
 */
public enum FaceSyncStatus {
    DELETE_SUCCESS((byte) 0),
    UPLOAD_SUCCEED((byte) 1),
    AUDITING((byte) 2),
    AUDIT_FAILURE_RETAKE((byte) 3),
    DELETING((byte) 4),
    DELETE_FAIL((byte) 5),
    NOT_UPLOADED((byte) 8),
    NOT_AUTH((byte) 9),
    TIMEOUT((byte) 10),
    AUDIT_FAILURE((byte) 11);

    private byte code;

    private FaceSyncStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any code with no constant, meaning anything outside 0
     * to 5 and 8 to 11. Callers must handle null.
     */
    public static FaceSyncStatus fromCode(Byte code) {
        if (code != null) {
            for (FaceSyncStatus value : FaceSyncStatus.values()) {
                // This compares byte values, not Byte identity.
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
