/*
 * Codes an SMS template as inactive (0) or active (1) and converts a Byte code back to its
 * constant.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>INACTIVE(0): 模板停用</li>
 * <li>ACTIVE(1): 模板启用</li>
 * </ul>
 */
public enum SmsTemplateStatus {

	INACTIVE((byte)0),
	ACTIVE((byte)1);
	
	private Byte code;

	public Byte getCode() {
		return code;
	}

	SmsTemplateStatus(Byte code) {
		this.code = code;
	}
	
	/**
	 * A null code, or any code besides 0 and 1 such as (byte)5, returns null.
	 */
	public static SmsTemplateStatus fromCode(Byte code) {
		if(code != null) {
			SmsTemplateStatus[] values = SmsTemplateStatus.values();
			for(SmsTemplateStatus value : values) {
				if(value.getCode().equals(code)) {
					return value;
				}
			}
		}
		return null;
	}
}
