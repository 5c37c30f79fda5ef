package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of the camera labels of an owner; nextPageAnchor is null on the last page.
 */
public class ListCameraLabelResponse {
    /**
     * Nothing here guarantees a non-null list, so check it before iterating.
     */
    private List<AclinkCameraLabelDTO> dtos;
    /**
     * Null on the last page, so stop paging once it comes back null.
     */
    private Long nextPageAnchor;

    public List<AclinkCameraLabelDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AclinkCameraLabelDTO> dtos) {
        this.dtos = dtos;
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
