/*
 * Marks a template variable as fixed text (1) or a variable (2) and maps a Byte code back to its
 * constant.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>STATIONARY(1): 固定文本</li>
 * <li>UNSTATIONARY(2): 变量</li>
 * </ul>
 */
public enum VariableType {
    
    STATIONARY((byte)1),
    UNSTATIONARY((byte)2);
    
    private Byte code;

    public Byte getCode() {
        return this.code;
    }

    VariableType(Byte code) {
        this.code = code;
    }
    
    /**
     * Same lookup as the fromCode methods in the other enums, under a different name: null, or a
     * code other than 1 or 2 such as 0, returns null.
     */
    public static VariableType getVariableType(Byte code) {
        if(code != null) {
            VariableType[] values = VariableType.values();
            for(VariableType value : values) {
                if(value.getCode().equals(code)) {
                    return value;
                }
            }
        }
        return null;
    }

}
