/*
 * Names the response codes 0, 1 and 3 by byte value, with a reverse lookup by code.
 */
package com.taltevo.aclink.rest.aclink.anjubao;

public enum ResponseCode {
    SUCCESS((byte)0x00),
    INTERNAL_ERROR((byte)0x01),
    PARAM_ERROR((byte)0x03)
    ;
    
    Byte code;
    
    ResponseCode(Byte code){
    	this.code = code;
    }

    /**
     * Matches with Byte.equals, so (byte)3 gives PARAM_ERROR; code 2 has no constant, and it and
     * null return null.
     */
    public static ResponseCode fromCode(Byte value) {
        for(ResponseCode code : values()){
        	if(code.code.equals(value)){
        		return code;
        	}
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
