/*
 * String codes for a door access privilege type; MOBILE, with the code mobile, is its only
 * constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum CommunityDoorAccessPrivilegeType {
    MOBILE("mobile");

    private String code;

    private CommunityDoorAccessPrivilegeType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * value.code.equals(code) is case-sensitive and returns null for a null or unknown code
     * without throwing.
     */
    public static CommunityDoorAccessPrivilegeType fromCode(String code) {
        for (CommunityDoorAccessPrivilegeType value : CommunityDoorAccessPrivilegeType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
