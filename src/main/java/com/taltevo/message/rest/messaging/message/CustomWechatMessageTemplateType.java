/*
 * Tags a WeChat message as using the default or a custom template through a Byte code, and
 * converts a code back to its constant.
 */
package com.taltevo.message.rest.messaging.message;

/**
 * 微信消息模板类型：默认模板或自定义模板
 */
public enum CustomWechatMessageTemplateType {
    DEFAULT_TEMPLATE((byte)0),
    CUSTOM_TEMPLATE((byte)1);
    
    private Byte code;

    CustomWechatMessageTemplateType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    
    /**
     * Compares with Byte.equals, so a null code or any code other than 0 or 1 returns null.
     */
    public static CustomWechatMessageTemplateType fromCode(Byte code) {
    	for(CustomWechatMessageTemplateType type: CustomWechatMessageTemplateType.values()) {
    		if(type.getCode().equals(code)) {
    			return type;
    		}
    	}
    	return null;
    }
}
