/*
 * Lists the stages of a push job with byte codes 1 to 3 and Chinese names, and resolves a Byte
 * code back to its stage.
 */
package com.taltevo.message.rest.pushmessagelog;

public enum  PushStatusCode {

    WAITING((byte)1, "等待推送"), PUSHING((byte)2, "推送中"), FINISH((byte)3, "推送完成");

    private byte code;
    private String name;

    PushStatusCode(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Null input and any code outside 1 to 3, including 0, return null.
     */
    public static PushStatusCode fromCode(Byte code){
        if (code != null){
            for(PushStatusCode b : PushStatusCode.values()) {
                if(code.byteValue() == b.getCode()) {
                    return b;
                }
            }
        }
        return null;
    }
}
