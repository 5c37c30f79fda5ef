package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Names the face photo whose failed authorisations are to be synced again (or whose sync
 * status is asked for).
 */
public class SyncFailedFacialAuthCommand {

    /**
     * The only field sent; the server finds the photo's failed authorisations from it.
     */
    private Long photoId;

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
