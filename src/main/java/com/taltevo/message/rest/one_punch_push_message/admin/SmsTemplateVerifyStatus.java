/*
 * Codes an SMS template's review state as waiting (0), passed (1) or rejected (2) and maps a Byte
 * code back to its constant.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>WAITING_FOR_VERIFY(0): 待验证</li>
 * <li>VERIFIED(1): 审核通过</li>
 * <li>UN_VERIFY(2):审核不通过</li>
 * </ul>
 */
public enum SmsTemplateVerifyStatus {
	
	WAITING_FOR_VERIFY((byte)0),
	VERIFIED((byte)1),
	UN_VERIFY((byte)2);
	
	private Byte code;
	
	public Byte getCode() {
		return this.code;
	}
	
	SmsTemplateVerifyStatus(Byte code) {
		this.code = code;
	}

	/**
	 * A null code is checked first, so the loop never runs; an unknown code such as (byte)3 also
	 * falls through to null.
	 */
	public static SmsTemplateVerifyStatus fromCode(Byte code) {
		if(code != null) {
			SmsTemplateVerifyStatus[] values = SmsTemplateVerifyStatus.values();
			for(SmsTemplateVerifyStatus status : values) {
				if(status.getCode().equals(code)) {
					return status;
				}
			}
		}
		return null;
	}
	
}
