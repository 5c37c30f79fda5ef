/*
 * Request body for listing a user's facial-recognition keys, filtered by photo and sync status and
 * paged by pageAnchor; toString renders the fields as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListFacialRecognitionKeyByUserCommand {
    private Long photoId;
    /**
     * Boxed, so it can stay null and leave this filter unset.
     */
    private Byte syncStatus;
    /**
     * Paging cursor, of the same Long type as the nextPageAnchor that
     * ListFacialRecognitionKeyByUserResponse returns.
     */
    private Long pageAnchor;

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public Byte getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Byte syncStatus) {
        this.syncStatus = syncStatus;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
