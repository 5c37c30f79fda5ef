/*
 * Request body naming one photo by photoId for deletion; the boxed Long stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DeletePhotoByIdCommand {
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
