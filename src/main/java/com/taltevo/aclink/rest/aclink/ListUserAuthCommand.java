package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One page of the signed-in user's keys: from pageAnchor (null for the first page, which also
 * carries the pinned keys), at most pageSize rows, door names containing keyword when set.
 */
public class ListUserAuthCommand {
    /**
     * Copy nextPageAnchor from the previous ListUserAuthResponse here. Null starts again at the
     * first page, and that page brings the pinned keys again.
     */
    private Long pageAnchor;
    private Integer pageSize;
    private String keyword;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
