/*
 * A door device record: id, name, hardware id, door type, activation status and door number, each
 * boxed or a String and null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessDTO {
    private Long id;
    private String name;
    private String hardwareId;
    /**
     * A byte code; DoorAccessType.fromCode maps 0, 1 and 2 to ZUOLIN, WEIGEN and MOREDIAN and
     * gives null for anything else.
     */
    private Byte doorType;
    /** 1 when the device is activated. */
    private Byte status;
    /** The door number on its controller (Weigen). */
    private Byte doorNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
