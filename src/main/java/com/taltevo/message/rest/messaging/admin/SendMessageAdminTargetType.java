/*
 * Maps the four admin target types to integer codes 0 to 3 and back; fromCode returns null for any
 * code outside that set, such as 4.
 */
package com.taltevo.message.rest.messaging.admin;

public enum SendMessageAdminTargetType {
	CITY(3), COMMUNITY(2), FAMILY(1), USER(0);
	private int code;

	SendMessageAdminTargetType(int code) {
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public static SendMessageAdminTargetType fromCode(int code) {
		for (SendMessageAdminTargetType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return null;
	}
}
