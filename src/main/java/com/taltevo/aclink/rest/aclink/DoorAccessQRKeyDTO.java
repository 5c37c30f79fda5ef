/*
 * A QR-code key for one door: the door's name and display name, the owner name, an authorization
 * type code and the key string itself.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessQRKeyDTO {
    private String doorName;
    private String doorDisplayName;
    private String ownerName;
    /**
     * A byte code; DoorAuthType.fromCode gives FOREVER for 0, TEMPERATE for 1, LINGLING_VISITOR
     * for 2 and null otherwise.
     */
    private Byte authType;
    /**
     * Kept as the String received; this class neither encodes nor checks it.
     */
    private String qrCodeKey;

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDoorDisplayName() {
        return doorDisplayName;
    }

    public void setDoorDisplayName(String doorDisplayName) {
        this.doorDisplayName = doorDisplayName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
