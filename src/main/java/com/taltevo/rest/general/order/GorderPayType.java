/*
 * Who pays a general order: byte 0 is a person, 1 is an enterprise.
 */
package com.taltevo.rest.general.order;

public enum GorderPayType {
    PERSON_PAY((byte) 0),
    ENTERPRISE_PAY((byte) 1);

    private byte code;

    private GorderPayType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * A null code is caught before unboxing; codes other than 0 and 1 give null.
     */
    public static GorderPayType fromCode(Byte code) {
        if (code != null) {
            for (GorderPayType value : GorderPayType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
