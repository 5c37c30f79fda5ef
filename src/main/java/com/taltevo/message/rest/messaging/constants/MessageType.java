package com.taltevo.message.rest.messaging.constants;

/**
 * Channels a message is handled on; each has its own command in MessageHandleCommand.
 */
public enum MessageType {
    /**
     * fromCode matches these lowercase codes exactly, so "MSG" or "Sms" gives null.
     */
    MSG("msg"),
    WECHAT("wechat"),
    SMS("sms"),
    EMAIL("email");

    private String code;

    MessageType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static MessageType fromCode(String code) {
        for (MessageType v : MessageType.values()) {
            // A null code compares unequal to every code and ends in null.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
