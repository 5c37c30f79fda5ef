/*
 * One page of door access card auths as DoorAccessCardAuthDTO entries, with nextAnchor naming
 * where the following page starts.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListDoorAccessCardAuthsResponse {
    private List<DoorAccessCardAuthDTO> doorAccessCardAuths;
    /**
     * A Long, so it can be null.
     */
    private Long nextAnchor;

    public List<DoorAccessCardAuthDTO> getDoorAccessCardAuths() {
        return doorAccessCardAuths;
    }

    public void setDoorAccessCardAuths(List<DoorAccessCardAuthDTO> doorAccessCardAuths) {
        this.doorAccessCardAuths = doorAccessCardAuths;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
