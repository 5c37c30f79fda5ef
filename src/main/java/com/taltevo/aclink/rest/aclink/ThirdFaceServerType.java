/*
 * Lists the third-party face servers the code knows, each with a lower-case string code. fromCode
 * looks a constant up by its code, and codes() lists every code.
 */
package com.taltevo.aclink.rest.aclink;

import java.util.ArrayList;
import java.util.List;

public enum ThirdFaceServerType {

    FACEPLUSPLUS("face++"),
    HAIKANG_GROUP("haikangweishi"),
    MOREDIAN("moredian"),
    DAOER("daoer"),
    YUNTIAN("yuntian"),
    SHANGTANG("shangtang"),
    TAISHOU("taishou"),
    ANJUBAO("anjubao"),
    HAIKANGWEISHINEW("haikangweishinew"),
    ZHAOLIN("zhaolin")
    ;

	private String code;

	public String getCode() {
		return code;
	}

	private ThirdFaceServerType(String code) {
		this.code = code;
	}

	/**
	 * A linear scan using equals on the stored code, so "moredian" gives MOREDIAN; any other
	 * string, null included, returns null.
	 */
	public static ThirdFaceServerType fromCode(String code) {
		ThirdFaceServerType[] types = ThirdFaceServerType.values();
		for (ThirdFaceServerType type : types) {
			if (type.getCode().equals(code)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call in declaration order, from "face++" through "zhaolin", so
	 * callers may change it without affecting the enum.
	 */
	public static List<String> codes() {
		List<String> list = new ArrayList<>();
		ThirdFaceServerType[] types = ThirdFaceServerType.values();
		for (ThirdFaceServerType type : types) {
			list.add(type.getCode());
		}
		return list;
	}

}
