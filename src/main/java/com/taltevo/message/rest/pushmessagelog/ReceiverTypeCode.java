/*
 * Maps receiver categories to byte codes 0 to 4 and resolves a Byte code back to its category.
 */
package com.taltevo.message.rest.pushmessagelog;

public enum  ReceiverTypeCode {

    ALL((byte)0), COMMUNITY((byte)1), PHONE((byte)2), ENTERPRISE((byte)3), BUILDING((byte)4);

    private byte code;
    ReceiverTypeCode(byte code){
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for null input or for any code outside 0 to 4, such as 5.
     */
    public static ReceiverTypeCode fromCode(Byte code){
        if (code != null){
            for(ReceiverTypeCode b : ReceiverTypeCode.values()) {
                if(code.byteValue() == b.getCode()) {
                    return b;
                }
            }
        }
        return null;
    }
}
