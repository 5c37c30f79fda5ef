/*
 * Maps byte codes to detail types, and GUILD with code 1 is the only constant.
 */
package com.taltevo.message.rest.messaging;

public enum DetailType {
    GUILD((byte)1);
    private byte code;

    private DetailType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    /**
     * Compares the unboxed byte with each constant's code. So (byte)1 yields GUILD, while null or
     * any other byte yields null.
     */
    public static DetailType fromCode(Byte code) {
        if(code != null) {
            for(DetailType p : DetailType.values()) {
                if(code.byteValue() == p.code) {
                    return p;
                }
            }
        }
        
        return null;
    }
}
