/*
 * Pairs each template persistence flag with a byte code (TEMPORARY 0, PERSIST 1), and fromCode
 * scans the constants to reverse that mapping.
 */
package com.taltevo.rest.template;

public enum TemplateTemporaryFlag {
    TEMPORARY((byte) 0),
    PERSIST((byte) 1);

    private byte code;

    public byte getCode() {
        return code;
    }

    private TemplateTemporaryFlag(byte code) {
        this.code = code;
    }

    public static TemplateTemporaryFlag fromCode(Byte code){
        for (TemplateTemporaryFlag templateTemporaryFlag : TemplateTemporaryFlag.values()) {
            if (templateTemporaryFlag.code == code){
                return templateTemporaryFlag;
            }
        }
        // Any code other than 0 or 1 gives null.
        return null;
    }

}
