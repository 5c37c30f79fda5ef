/*
 * Request body that names one device by its hardware id for an authorisation check; toString gives
 * JSON.
 */
package com.taltevo.aclink.rest.aclink.lifang;

import com.taltevo.util.StringHelper;

public class LifangCheckAuthCommand {
    private String hardwareId;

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
