/*
 * Two upload kinds, USER 0 and ADMIN 1, stored as byte codes and looked up by fromCode.
 */
package com.taltevo.aclink.rest.aclink.face;

public enum PhotoUploadMethodType {
    USER(0), ADMIN(1);

    private Byte code;

    /**
     * byteValue keeps only the low eight bits, which holds 0 and 1 unchanged.
     */
    PhotoUploadMethodType(Integer code) {
        this.code = code.byteValue();
    }

    public Byte getCode() {
        return code;
    }

    public static PhotoUploadMethodType fromCode(Byte code) {
        for (PhotoUploadMethodType v : PhotoUploadMethodType.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
