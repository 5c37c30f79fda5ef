/*
 * Storage choices for a message, keyed by the byte codes 0, 1 and 2.
 */
package com.taltevo.message.rest.messaging;

public enum MessagePersistType {
    DISCARD((byte)0), DB((byte)1), LOG((byte)2);

    /**
     * The code is kept boxed, so getCode unboxes it and fromCode compares byteValue() on both
     * sides rather than comparing Byte references.
     */
    private Byte code;

    private MessagePersistType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    /**
     * Null or a byte outside 0 to 2 returns null.
     */
    public static MessagePersistType fromCode(Byte code) {
        if(code != null) {
            for(MessagePersistType type : MessagePersistType.values()) {
                if(code.byteValue() == type.code.byteValue()) {
                    return type;
                }
            }
        }
        
        return null;
    }
}
