/*
 * Byte codes for a sync state: 0 syncing, 1 success, 2 failure.
 */
package com.taltevo.aclink.rest.aclink;

public enum CardSyncStatusEnum {
    SYNCING((byte) 0),
    SUCCESS((byte) 1),
    FAILURE((byte) 2);

    private byte code;

    private CardSyncStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Null or any code outside 0 to 2 returns null; SUCCESS here is 1, while
     * AclinkPhotoSyncErrorCode uses 0 for success.
     */
    public static CardSyncStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (CardSyncStatusEnum value : CardSyncStatusEnum.values()) {
                if (value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
