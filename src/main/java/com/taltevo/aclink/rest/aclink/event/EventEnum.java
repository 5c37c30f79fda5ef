/*
 * Maps each event kind to a dotted code and builds keys from it: suffix extends the code, dft
 * gives a fallback key, and fromCode reverses the mapping.
 */
package com.taltevo.aclink.rest.aclink.event;

public enum EventEnum {
    ACLINK_QRCODE_VISITOR("aclink.qrcode_visitor"),
    ACLINK_DOOR_INVALID("aclink.door.invalid"),
    ACLINK_LOG_STAT("aclink.log.stat")
    ;

    private String code;
    EventEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    /**
     * A null array returns dft() and null elements are skipped, so ACLINK_LOG_STAT.suffix(5, null,
     * "a") gives "aclink.log.stat.5.a", and an empty call gives the bare code.
     */
    public String suffix(Object ... params) {
        if(null == params) {
            return dft();
        }
        StringBuilder buffer = new StringBuilder(code);
        for(Object p : params) {
            if(null != p) {
                buffer.append(".");
                buffer.append(p.toString());
            }
        }
        return buffer.toString();
    }
    public String dft() {
        return this.code + ".default";
    }

    /**
     * Returns null for an unknown or null code.
     */
    public static EventEnum fromCode(String code) {
        for (EventEnum v : EventEnum.values()) {
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
