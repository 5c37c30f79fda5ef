package com.taltevo.android.vendor.module.aclink.main.common;

/**
 * How the QR keys are laid out: a swipeable gallery of codes, or a list of doors.
 */
public enum AclinkQrDisplayType {
    /**
     * These codes are what fromCode matches against, so each must stay distinct.
     */
    GALLERY((byte) 0), LIST((byte) 1);

    private byte code;

    private AclinkQrDisplayType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null for a null code and for a code no constant has.
     */
    public static AclinkQrDisplayType fromCode(Byte code) {
        if (code != null) {
            for (AclinkQrDisplayType t : values()) {
                if (t.code == code) {
                    return t;
                }
            }
        }
        return null;
    }
}
