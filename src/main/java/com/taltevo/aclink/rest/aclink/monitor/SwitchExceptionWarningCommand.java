package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.util.StringHelper;

/**
 * Turns the camera exception warning of an organization on (1) or off (0); without status it only reads it.
 */
public class SwitchExceptionWarningCommand {
    private Long organizationId;
    /**
     * Boxed so it can be left null, and then the call only reads the current setting.
     */
    private Byte status;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
