/*
 * String codes for a door driver; ZUOLIN, code zuolin, is the only one.
 */
package com.taltevo.aclink.rest.aclink;

public enum DoorAccessDriverType {
    ZUOLIN("zuolin");

    private String code;

    private DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive equals, so null, Zuolin or any other string returns null.
     */
    public static DoorAccessDriverType fromCode(String code) {
        for (DoorAccessDriverType value : DoorAccessDriverType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
