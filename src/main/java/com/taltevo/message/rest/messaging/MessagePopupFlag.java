/*
 * Popup flag for a message: NONE is byte 0 and POPUP is byte 1.
 */
package com.taltevo.message.rest.messaging;

public enum MessagePopupFlag {
    NONE((byte)0), POPUP((byte)1);
    
    private byte code;
    
    private MessagePopupFlag(byte code) {
        this.code = code;
        
    }
    
    public byte getCode() {
        return code;   
    }
    
    /**
     * Unboxes the argument and compares it with each constant's code. (byte)1 gives POPUP, while
     * null or any byte other than 0 or 1 gives null.
     */
    public static MessagePopupFlag fromCode(Byte code) {
        if(code != null) {
            for(MessagePopupFlag flag : MessagePopupFlag.values()) {
                if(code.byteValue() == flag.code) {
                    return flag;
                }
            }
        }
        
        return null;
    }
}
