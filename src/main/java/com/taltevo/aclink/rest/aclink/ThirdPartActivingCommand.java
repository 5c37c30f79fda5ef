/*
 * Request body naming the door and the device's hardware id for activating a third-party face
 * device; both fields are boxed or nullable, and toString gives JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Activates a third-party (Moredian) face device.
 */
public class ThirdPartActivingCommand {
    private Long doorId;
    private String hardwareId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
