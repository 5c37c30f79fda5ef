/*
 * Defines per-detail push outcomes, each with a byte code and a Chinese label, and resolves a code
 * back to its outcome.
 */
package com.taltevo.message.rest.pushmessagelog;

public enum  OnePunchPushDetailStatus {

    DEFAULT((byte) 0, "默认状态"), FAIL((byte) 1,"推送失败"), SUCCESS((byte) 2,"推送成功");

    private byte code;
    private String string;


    OnePunchPushDetailStatus(byte code, String string) {
        this.code = code;
        this.string = string;
    }

    public byte getCode() {
        return code;
    }

    public String getString() {
        return string;
    }


    /**
     * Takes a boxed Byte: null input and unmatched codes such as 3 both return null, while 2
     * returns SUCCESS.
     */
    public static OnePunchPushDetailStatus fromCode(Byte code){
        if (code != null){
            for(OnePunchPushDetailStatus b : OnePunchPushDetailStatus.values()) {
                if(code.byteValue() == b.getCode()) {
                    return b;
                }
            }
        }
        return null;
    }

}
