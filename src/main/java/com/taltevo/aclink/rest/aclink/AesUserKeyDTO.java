/*
 * Holds one user key for a door: its own id, the authorization and door it belongs to, the door
 * name, owner name and hardware id, a secret and key type, a mac copy, creation and expiry times
 * whose names mark milliseconds, and a sync status. Every field is a boxed type or a String, so
 * any of them may be null when a reply leaves it out.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AesUserKeyDTO {
    private Long id;
    /**
     * Separate from id: id names this key record, while authId and doorId link it to an
     * authorization and a door.
     */
    private Long authId;
    private Long doorId;
    private String doorName;
    private String ownerName;
    private String hardwareId;
    private String secret;
    private Byte keyType;
    private String macCopy;
    /**
     * createTimeMs and expireTimeMs are boxed Longs; comparing either with a long such as
     * System.currentTimeMillis() unboxes it and throws NullPointerException when it is unset, so
     * check for null first.
     */
    private Long createTimeMs;
    private Long expireTimeMs;
    /**
     * A Byte code, null until set; nothing in this class limits its range.
     */
    private Byte syncStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public Byte getKeyType() {
        return keyType;
    }

    public void setKeyType(Byte keyType) {
        this.keyType = keyType;
    }

    public String getMacCopy() {
        return macCopy;
    }

    public void setMacCopy(String macCopy) {
        this.macCopy = macCopy;
    }

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public void setCreateTimeMs(Long createTimeMs) {
        this.createTimeMs = createTimeMs;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public void setExpireTimeMs(Long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
