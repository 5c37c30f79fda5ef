/*
 * One open-door log entry: the door's name, an event code and a time, each boxed and null until
 * set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkLogDTO {
    private String doorName;
    /**
     * A byte code; AclinkLogEventType.fromCode turns 0, 1 or 2 into a constant and anything else
     * into null.
     */
    private Byte eventType;
    /**
     * Boxed Long, so comparing it with a long unboxes it and throws NullPointerException when
     * unset.
     */
    private Long logTime;

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public Byte getEventType() {
        return eventType;
    }

    public void setEventType(Byte eventType) {
        this.eventType = eventType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
