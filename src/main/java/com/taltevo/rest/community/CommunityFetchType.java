/*
 * Byte code for which communities to fetch: 0 is ALL, 1 is ONLY_COMMUNITY.
 */
package com.taltevo.rest.community;

public enum CommunityFetchType {
    ALL((byte) 0),
    ONLY_COMMUNITY((byte) 1);

    private byte code;

    private CommunityFetchType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code, which is checked before unboxing, and for any other code such
     * as 2.
     */
    public static CommunityFetchType fromCode(Byte code) {
        if (code != null) {
            for (CommunityFetchType value : CommunityFetchType.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
