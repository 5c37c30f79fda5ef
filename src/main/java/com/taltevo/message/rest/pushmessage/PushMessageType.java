/*
 * Pairs each push-message type with a byte code; fromCode returns null for a code no constant
 * carries.
 */
package com.taltevo.message.rest.pushmessage;

public enum PushMessageType {
    //消息类型 ： 0 normal 1 notify 2 版本升级消息
    VERSION_UPGRADE((byte) 2), NOTIFY((byte) 1), NORMAL((byte) 0);

    private byte code;

    private PushMessageType(byte code){
        this.code = code;
    }

    public byte getCode(){
        return code;
    }

    public static PushMessageType fromCode(byte code){
        for(PushMessageType b : PushMessageType.values()) {
            if(b.getCode() == code) {
                return b;
            }
        }
        return null;
    }
}
