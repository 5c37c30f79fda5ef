package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Turns shake-to-open on (1) or off (0) for the door with the given hardware id.
 */
public class UpdateShakeOpenDoorCommand {

    /**
     * Only 0 and 1 carry a meaning; nothing here rejects other values or null.
     */
    private Byte shakeOpenDoor;

    private String hardwareId;

    public Byte getShakeOpenDoor() {
        return shakeOpenDoor;
    }

    public void setShakeOpenDoor(Byte shakeOpenDoor) {
        this.shakeOpenDoor = shakeOpenDoor;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    /**
     * Prints non-null fields only, e.g. {"shakeOpenDoor":1,"hardwareId":"x"}.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
