/*
 * Maps each channel constant to its lowercase code and back. fromCode matches the code exactly, so
 * "APP", null or any unknown text gives null rather than APP.
 */
package com.taltevo.message.rest.messaging;

public enum ChannelType {
    APP("app"),
    WEB("web");

    private String code;

    private ChannelType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static ChannelType fromCode(String code) {
        for (ChannelType value : ChannelType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
