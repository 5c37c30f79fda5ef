/*
 * Pairs each door-opening statistic with a byte code and a camelCase string key, and looks
 * constants up by either one. Both lookups scan every value in declaration order and return null
 * when nothing matches.
 */
package com.taltevo.aclink.rest.aclink;

public enum AclinkStatTypeEnum {

    // 分别统计 蓝牙/二维码/远程 开门的次数
    PHONE_BLE_OPEN((byte)0, "btOpen"),
    PHONE_QR_OPEN((byte)1, "qrOpen"),
    PHONE_REMOTE_OPEN((byte)2, "remoteOpen"),

    // 按钮开门次数
    BUTTON_OPEN((byte)3, "buttonOpen"),
    // 刷脸/密码/门禁卡/NFC 开门次数
    FACE_OPEN((byte)4, "faceOpen"),
    CODE_OPEN((byte)5, "codeOpen"),
    CARD_OPEN((byte)6, "cardOpen"),
    NFC_OPEN((byte)7, "nfcOpen"),

    // 开门次数
    OPEN_TIMES((byte)11,"openTimes"),
    // 临时授权数
    TEMP_AUTHS((byte)12,"tempAuths"),
    // 通行用户数
    PASS_USERS((byte)13, "passUsers"),
    // 通行访客数
    PASS_VISITORS((byte)14, "passVisitors"),

    PERM_OPEN((byte)15, "permOpen"),
    TEMP_OPEN((byte)16, "tempOpen"),
    OPEN_TOTAL((byte)17, "openTotal");

    private Byte code;
    private String name;
    
    public Byte getCode() {
        return this.code;
    }

    /**
     * Returns the string key, not Enum.name(): PHONE_BLE_OPEN gives "btOpen".
     */
    public String getName() {
    	return this.name;
    }

    private AclinkStatTypeEnum(Byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public static AclinkStatTypeEnum fromCode(Byte code) {
		for(AclinkStatTypeEnum val : AclinkStatTypeEnum.values()) {
			// Codes jump from 7 to 11, so fromCode((byte)8) finds no constant and returns null.
			if(val.getCode().equals(code))
				return val;
		}
		return null;
	}

	public static AclinkStatTypeEnum fromName(String name) {
	    for(AclinkStatTypeEnum val : AclinkStatTypeEnum.values()) {
	        // The match is case-sensitive: "btOpen" gives PHONE_BLE_OPEN, while "BtOpen" returns
	        // null.
	        if(val.getName().equals(name))
	            return val;
        }
	    return null;
    }
}
