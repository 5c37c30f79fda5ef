package com.taltevo.aclink.rest.aclink;

/**
 * Outcome of syncing a face photo to the doors: SUCCESS, or REPHOTO when a new photo has to
 * be taken.
 */
public enum PhotoSyncOperateCode {
    SUCCESS((byte) 0),
    REPHOTO((byte) 1);

    private Byte code;

    PhotoSyncOperateCode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static PhotoSyncOperateCode fromCode(Byte code) {
        for (PhotoSyncOperateCode v : PhotoSyncOperateCode.values()) {
            // Calling equals on the constant's code means a null argument does not throw; it just
            // matches nothing.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
