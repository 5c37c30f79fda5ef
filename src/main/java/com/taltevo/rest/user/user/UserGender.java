/*
 * Maps gender to a byte code and a Chinese display label and converts back from either one. Both
 * lookups default to UNDISCLOSURED when nothing matches, so neither returns null.
 */
package com.taltevo.rest.user.user;

public enum UserGender {
	UNDISCLOSURED((byte)0x00, "未知"), 
	MALE((byte)0x01, "男"), 
	FEMALE((byte)0x02, "女");

	private byte code;
	private String text;

	private UserGender(byte code, String text) {
		this.code = code;
		this.text = text;
	}

	public byte getCode() {
		return this.code;
	}

	public String getText() {
		return this.text;
	}

	public static UserGender fromCode(Byte gender) {
		if (gender != null) {
			UserGender[] values = UserGender.values();
			for (UserGender value : values) {
				if (gender == value.getCode()) {
					return value;
				}
			}
		}
		// A null code and an unknown code such as 3 both end up here.
		return UNDISCLOSURED;
	}
	
	public static UserGender fromText(String gender) {
		if (gender != null) {
			UserGender[] values = UserGender.values();
			for (UserGender value : values) {
				// equals needs the exact label text, with no trimming.
				if (value.getText().equals(gender)) {
					return value;
				}
			}
		}
		return UNDISCLOSURED;
	}
}
