package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * One page of a user's open-door logs; a null nextPageAnchor means there is no further page.
 */
public class QueryLogsByUserIdResponse {

    /**
     * Log rows, newest first. Appending later pages keeps that order because each page continues
     * after the one before.
     */
    private List<AclinkLogDTO> dtos;

    private Long nextPageAnchor;

    public List<AclinkLogDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AclinkLogDTO> dtos) {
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
