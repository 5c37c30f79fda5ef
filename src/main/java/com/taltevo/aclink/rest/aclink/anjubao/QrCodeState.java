/*
 * Names the three QR code states by byte code, 1 to 3, with a reverse lookup by code.
 */
package com.taltevo.aclink.rest.aclink.anjubao;

public enum QrCodeState {
    VALID((byte)0x01),
    EXCEED_INVALID((byte)0x02),
    USED_INVALIED((byte)0x03)
    ;
    
    Byte code;
    
    QrCodeState(Byte code){
    	this.code = code;
    }
    
    /**
     * Compares with Byte.equals, so fromCode((byte)2) gives EXCEED_INVALID, while null or an
     * unmatched byte returns null.
     */
    public static QrCodeState fromCode(Byte value) {
        for(QrCodeState state : values()){
        	if(state.code.equals(value)){
        		return state;
        	}
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
