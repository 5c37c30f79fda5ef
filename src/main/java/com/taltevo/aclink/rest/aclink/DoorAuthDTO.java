/*
 * One door authorization: its id, door and owner names, type code and method text, a status code,
 * the holder's nickname and phone, a count of valid authorizations, a validity window whose field
 * names mark milliseconds, a description, a notice code and a new and an old code. All fields are
 * boxed or Strings, so any may be null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAuthDTO {
    private Long id;
    private String doorName;
    private String ownerName;
    /**
     * A byte code read by DoorAuthType.fromCode: 0 FOREVER, 1 TEMPERATE, 2 LINGLING_VISITOR, null
     * for anything else.
     */
    private Byte authType;
    /**
     * Free text, unlike the Byte codes beside it; this class does not limit its values.
     */
    private String authMethod;
    /**
     * A byte code; DoorAuthStatus.fromCode reads 0 as INVALID and 1 as VALID, and null or any
     * other value as null.
     */
    private Byte status;
    private String nickname;
    private String phone;
    /**
     * Integer, so null means unset rather than zero, and unboxing it into an int throws
     * NullPointerException when unset.
     */
    private Integer validAuthAmount;
    /**
     * validFromMs and validEndMs are boxed Longs; comparing either with a long unboxes it and
     * throws when unset, so check both for null first.
     */
    private Long validFromMs;
    private Long validEndMs;
    private String description;
    private Byte notice;
    /**
     * newCode and oldCode are set separately; this class does not require them to differ.
     */
    private String newCode;
    private String oldCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public void setAuthMethod(String authMethod) {
        this.authMethod = authMethod;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getValidAuthAmount() {
        return validAuthAmount;
    }

    public void setValidAuthAmount(Integer validAuthAmount) {
        this.validAuthAmount = validAuthAmount;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getNotice() {
        return notice;
    }

    public void setNotice(Byte notice) {
        this.notice = notice;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
