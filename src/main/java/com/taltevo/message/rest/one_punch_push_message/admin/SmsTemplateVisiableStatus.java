/*
 * Codes SMS template visibility as hidden (0) or visible (1) and converts a Byte code back to its
 * constant.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>IN_VISIABLE(0): 不可见</li>
 * <li>VISIABLE(1): 可见</li>
 * </ul>
 */
public enum SmsTemplateVisiableStatus {
	
	IN_VISIABLE((byte)0),
	VISIABLE((byte)1);
	
	private Byte code;
	
	public Byte getCode() {
		return this.code;
	}

	SmsTemplateVisiableStatus(Byte code) {
		this.code = code;
	}

	/**
	 * Returns null for a null code or any value besides 0 and 1, so a null result means the code
	 * was not recognised.
	 */
	public static SmsTemplateVisiableStatus fromCode(Byte code) {
		if(code != null) {
			SmsTemplateVisiableStatus[] values = SmsTemplateVisiableStatus.values();
			for(SmsTemplateVisiableStatus status : values) {
				if(status.getCode().equals(code)) {
					return status;
				}
			}
		}
		return null;
	}
}
