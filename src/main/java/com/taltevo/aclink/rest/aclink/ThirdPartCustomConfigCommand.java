package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Asks a third-party (Moredian) device for its custom configuration, such as the dynamic
 * password.
 */
public class ThirdPartCustomConfigCommand {
    /**
     * Only the door id is sent; the server finds the device from it.
     */
    private Long doorId;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
