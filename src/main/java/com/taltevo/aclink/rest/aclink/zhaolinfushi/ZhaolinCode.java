/*
 * Three result codes, 0, 1 and 2, that fromCode maps back from an Integer.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

public enum ZhaolinCode {
    SUCCESS(0),
    PASS(1),
    ERROR(2);

    private Integer code;

    ZhaolinCode(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Integer.equals compares values, not identity; a null or unknown code returns null.
     */
    public static ZhaolinCode fromCode(Integer code) {
        for (ZhaolinCode v : ZhaolinCode.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
