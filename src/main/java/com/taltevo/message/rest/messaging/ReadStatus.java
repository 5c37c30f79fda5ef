package com.taltevo.message.rest.messaging;

public enum ReadStatus {
    NEW((byte)0), READED((byte)1), DELETED((byte)2);

    private byte code;
    private ReadStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    public static ReadStatus fromCode(Byte code) {
        if(code != null) {
            for(ReadStatus p : ReadStatus.values()) {
                if(p.getCode() == code.byteValue()) {
                    return p;
                }
            }
        }
        
        return null;
    }
}
