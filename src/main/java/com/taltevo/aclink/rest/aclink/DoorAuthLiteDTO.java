/*
 * One authorization record: its id, the door's id, name and hardware id, an owner type and owner
 * name, an authorization type and a group name, each null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAuthLiteDTO {
    private Long id;
    private Long doorId;
    private String doorName;
    private String hardwareId;
    /**
     * A byte code; DoorAccessOwnerType.fromCode maps 0 to COMMUNITY and 1 to ENTERPRISE, and
     * anything else to null.
     */
    private Byte ownerType;
    private String ownerName;
    /**
     * A byte code; DoorAuthType.fromCode maps 0, 1 and 2 to constants and returns null for
     * anything else.
     */
    private Byte authType;
    /**
     * A plain String; it is not tied to any id field here.
     */
    private String groupName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
