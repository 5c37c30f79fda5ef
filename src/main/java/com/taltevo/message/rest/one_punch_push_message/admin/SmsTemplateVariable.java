/*
 * Lists the placeholder tokens that SMS template text may contain and finds the constant for a
 * given token.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>USER_NICK_NAME(${userName}): 用户昵称</li>
 * <li>APP_NAME(${appName}): app名称</li>
 * </ul>
 */
public enum SmsTemplateVariable {
	
	USER_NICK_NAME("${userName}"),
	APP_NAME("${appName}");
	
	private String code;
	
	public String getCode() {
		return this.code;
	}

	SmsTemplateVariable(String code) {
		this.code = code;
	}
	
	/**
	 * Matching is exact and case-sensitive on the full token including the braces, so "${appName}"
	 * gives APP_NAME while "appName" gives null.
	 */
	public static SmsTemplateVariable fromCode(String code) {
		if(code != null) {
			SmsTemplateVariable[] values = SmsTemplateVariable.values();
			for(SmsTemplateVariable value : values) {
				if(value.getCode().equals(code)) {
					return value;
				}
			}
		}
		return null;
	}
}
