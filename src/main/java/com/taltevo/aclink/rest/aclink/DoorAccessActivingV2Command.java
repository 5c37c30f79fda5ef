/*
 * Describes a door device to activate: its hardware id, owner type and id, names and description,
 * where it is (address, building, floor, address id), namespace, creator user id, door number and
 * enter status. Only boxed types and Strings are used, so each field left unset stays null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessActivingV2Command {
    private String hardwareId;
    /**
     * A byte code; DoorAccessOwnerType.fromCode maps 0 and 1 and returns null for other values.
     */
    private Byte ownerType;
    private Long ownerId;
    private String name;
    private String displayName;
    private String description;
    private String address;
    /**
     * The field, getter and setter all use the spelling builidngId, so a JSON mapper that follows
     * field or bean names uses it as the key; renaming any of them would change that key.
     */
    private Long builidngId;
    /**
     * A String, so a floor is not limited to digits.
     */
    private String floorNum;
    private Long addressId;
    /**
     * The only Integer here; the other ids are Long.
     */
    private Integer namespaceId;
    private Long creatorUid;
    /**
     * A Byte, so a set value lies between -128 and 127; DoorAccessDTO keeps a doorNo field of the
     * same type.
     */
    private Byte doorNo;
    /**
     * A byte code; AclinkEnterStatus.fromCode maps 0 to IN and 1 to OUT, and anything else to
     * null.
     */
    private Byte enterStatus;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getBuilidngId() {
        return builidngId;
    }

    public void setBuilidngId(Long builidngId) {
        this.builidngId = builidngId;
    }

    public String getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(String floorNum) {
        this.floorNum = floorNum;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
