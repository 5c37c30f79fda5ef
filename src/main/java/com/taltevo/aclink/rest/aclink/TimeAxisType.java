package com.taltevo.aclink.rest.aclink;

/**
 * Unit of the time axis of the door statistics.
 */
public enum TimeAxisType {
    PER_HOUR((byte) 0),
    PER_DAY((byte) 1),
    PER_MONTH((byte) 2);

    private Byte code;

    TimeAxisType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static TimeAxisType fromCode(Byte code) {
        for (TimeAxisType v : TimeAxisType.values()) {
            // Calling equals on the constant's code means a null argument does not throw and falls
            // through to null.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
