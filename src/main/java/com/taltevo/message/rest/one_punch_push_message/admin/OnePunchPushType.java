/*
 * Codes a push as a message (1) or an SMS (2) in a Byte and maps a code back to its constant.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

/**
 * <ul>
 * <li>MESSAGE(1):推送</li>
 * <li>SMS(2):短信</li>
 * </ul>
 */
public enum OnePunchPushType {
	
	MESSAGE((byte)1),
	SMS((byte)2);
	
	private Byte code;
	
	public Byte getCode() {
		return this.code;
	}

	OnePunchPushType(Byte code) {
		this.code = code;
	}
	
	/**
	 * Null returns null before the loop; otherwise Byte.equals matches by value, so (byte)2 gives
	 * SMS and (byte)0 gives null.
	 */
	public static OnePunchPushType fromCode(Byte code) {
		if(code != null) {
			OnePunchPushType[] values = OnePunchPushType.values();
			for(OnePunchPushType type : values) {
				if(type.getCode().equals(code)) {
					return type;
				}
			}
		}
		return null;
	}

}
