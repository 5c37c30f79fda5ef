/*
 * Two device message kinds, each with a lower-case string code.
 */
package com.taltevo.message.rest.messaging;

public enum DeviceMessageType {
    SIMPLE("simple"), 
    Jump("jump");

    private String code;

    private DeviceMessageType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }
    
    /**
     * Null input returns null because each constant's code is non-null and equals(null) is false.
     * Matching is case-sensitive, so "Jump" finds nothing.
     */
    public static DeviceMessageType fromCode(String code) {
        for(DeviceMessageType tp : DeviceMessageType.values()) {
            if(tp.code.equals(code)) {
                return tp;
            }
        }
        
        return null;
    }
}
