/*
 * Destination channel kinds, each with a lower-case string code, plus a lookup from text to
 * constant.
 */
package com.taltevo.message.rest.messaging;

public enum MessageChannelType {
    USER("user"), GROUP("group"), ADDRESS("address"), CLIENT("client"), WEB("web"), WX("wx");
    
    private String code;
    
    private MessageChannelType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return code;
    }
    
    /**
     * Tests the codes one by one with equalsIgnoreCase in declaration order, so "Group" and
     * "GROUP" both give GROUP. Null returns at once, and text that matches none of the six codes
     * falls through to null. A constant added to the enum is not found here until a branch is
     * added for it.
     */
    public static MessageChannelType fromCode(String code) {
        if(code == null) {
            return null;
        }

        if(code.equalsIgnoreCase(MessageChannelType.USER.getCode())) {
            return MessageChannelType.USER;
        } else if(code.equalsIgnoreCase(MessageChannelType.GROUP.getCode())) {
            return MessageChannelType.GROUP;
        } else if(code.equalsIgnoreCase(MessageChannelType.ADDRESS.getCode())) {
            return MessageChannelType.ADDRESS;
        } else if(code.equalsIgnoreCase(MessageChannelType.CLIENT.getCode())) {
            return MessageChannelType.CLIENT;
            
        } else if(code.equalsIgnoreCase(MessageChannelType.WEB.getCode())) {
            return MessageChannelType.WEB;
            
        } else if(code.equalsIgnoreCase(MessageChannelType.WX.getCode())) {
            return MessageChannelType.WX;
        }

        return null;
    }
}
