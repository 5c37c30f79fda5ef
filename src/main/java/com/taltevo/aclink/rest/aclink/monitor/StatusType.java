package com.taltevo.aclink.rest.aclink.monitor;

/**
 * Link status of a monitor camera, with the label shown for it.
 */
public enum StatusType {
    OFFLINE((byte) 0, "离线"),
    ONLINE((byte) 1, "在线");

    private Byte code;
    /**
     * The display label lives in the enum, so changing it changes what users see.
     */
    private String description;

    StatusType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null for a null or unknown code.
     */
    public static StatusType fromCode(Byte code) {
        for (StatusType v : StatusType.values()) {
            // A null input matches nothing and yields null.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
