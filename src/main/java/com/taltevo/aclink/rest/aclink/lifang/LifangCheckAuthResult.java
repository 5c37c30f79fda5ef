/*
 * Auth-check outcomes, each pairing a byte code with a display message; fromCode recovers the
 * constant from a received code.
 */
package com.taltevo.aclink.rest.aclink.lifang;

public enum LifangCheckAuthResult {
    SUCCESS((byte)0, "操作成功"),
    OFFLINE((byte)1, "设备离线"),
    NOAUTH((byte)3, "门禁权限不足"),
    /**
     * Declared after NOAUTH, so ordinal() differs from code here; look results up by code, not by
     * ordinal.
     */
    EXCEPTION((byte)2, "异常");

    private Byte code;

    private String msg;

    LifangCheckAuthResult(Byte code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Byte getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static LifangCheckAuthResult fromCode(Byte code) {
        for (LifangCheckAuthResult v : LifangCheckAuthResult.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
