/*
 * One page of doors as DoorAccessDTO entries, plus the anchor for asking for the page after it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class GetDoorAccessByHardwareIdResponse {
    private List<DoorAccessDTO> doors;
    /**
     * A Long, so it can be null; it names where the following page starts.
     */
    private Long nextPageAnchor;

    public List<DoorAccessDTO> getDoors() {
        return doors;
    }

    public void setDoors(List<DoorAccessDTO> doors) {
        this.doors = doors;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
