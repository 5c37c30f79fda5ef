/*
 * Query for app door-open statistics of one owner between a start and an end time, with a
 * time-axis type for the per-slot breakdown that AppDoorOpenStaticResponse reports.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AppDoorOpenStaticCommand {
    private Long ownerId;
    /**
     * A byte code; DoorAccessOwnerType and AclinkValueOwnerType both read 0 as community and 1 as
     * enterprise.
     */
    private Byte ownerType;
    /**
     * startTime and endTime are boxed Longs with no unit fixed here, and this class does not check
     * that startTime comes before endTime.
     */
    private Long startTime;
    private Long endTime;
    private Byte timeAxisType;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getTimeAxisType() {
        return timeAxisType;
    }

    public void setTimeAxisType(Byte timeAxisType) {
        this.timeAxisType = timeAxisType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
