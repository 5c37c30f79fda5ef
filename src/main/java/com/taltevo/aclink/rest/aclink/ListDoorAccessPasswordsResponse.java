/*
 * One page of door access passwords split into topKeys and keys, both lists of DoorAuthDTO, plus
 * nextPageAnchor for the following page.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListDoorAccessPasswordsResponse {
    /**
     * topKeys and keys are kept as separate lists, so code that shows both must combine them
     * itself.
     */
    private List<DoorAuthDTO> topKeys;
    private List<DoorAuthDTO> keys;
    /**
     * A Long, so it can be null.
     */
    private Long nextPageAnchor;

    public List<DoorAuthDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAuthDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public List<DoorAuthDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAuthDTO> keys) {
        this.keys = keys;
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
