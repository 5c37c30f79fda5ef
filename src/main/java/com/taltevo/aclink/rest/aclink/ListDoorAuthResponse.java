package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of door authorizations; a null nextPageAnchor means there is no further page.
 */
public class ListDoorAuthResponse {
    /**
     * Nothing here guarantees a non-null list, so check it before iterating.
     */
    private List<DoorAuthDTO> dtos;
    private Long nextPageAnchor;

    public List<DoorAuthDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DoorAuthDTO> dtos) {
        this.dtos = dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    /**
     * Renders the whole object as JSON, every row on the page included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
