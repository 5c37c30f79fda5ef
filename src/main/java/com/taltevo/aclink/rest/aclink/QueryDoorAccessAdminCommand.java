package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One page of the doors an owner (enterprise or community) administers, optionally
 * filtered by door type and a search keyword.
 */
public class QueryDoorAccessAdminCommand {

    /**
     * Read together with ownerType, because the id alone does not say whether it names an
     * enterprise or a community.
     */
    private Long ownerId;

    /**
     * AclinkValueOwnerType code.
     */
    private Byte ownerType;

    /**
     * DoorAccessType code.
     */
    private Byte doorType;

    /**
     * Keyword matched against the door name; unset means no filter.
     */
    private String search;

    /**
     * Null asks for the first page.
     */
    private Long pageAnchor;

    /**
     * Upper bound on doors per page. Use it with the pageAnchor taken from the previous reply to
     * walk the whole list.
     */
    private Integer pageSize;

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

    public Byte getDoorType() {
        return doorType;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
