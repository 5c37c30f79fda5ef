package com.taltevo.message.rest.messaging;

/**
 * Send modes of a message; MSG_FLAG_STORED_PUSH keeps the message and pushes it to the user.
 */
public enum MessagingConstants {
    /**
     * Code 3 is the value callers pass; fromCode maps only 3 back to this constant.
     */
    MSG_FLAG_STORED_PUSH(3);

    private Integer code;

    MessagingConstants(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static MessagingConstants fromCode(Integer code) {
        for (MessagingConstants v : MessagingConstants.values()) {
            // equals compares Integer values, not identity, and a null code gives false.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
