/*
 * One card authorization row: a name, an owner type and owner name, and the card's sync status,
 * each null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessCardAuthDTO {
    private String name;
    private Byte ownerType;
    private String ownerName;
    /**
     * CardSyncStatusEnum.fromCode reads such a code as 0 syncing, 1 success or 2 failure; null or
     * any other value gives null.
     */
    private Byte cardSyncStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getCardSyncStatus() {
        return cardSyncStatus;
    }

    public void setCardSyncStatus(Byte cardSyncStatus) {
        this.cardSyncStatus = cardSyncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
