/*
 * Request body whose fields all are boxed, so any left unset stay null; toString renders them as
 * JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Sets the user's face photo for one owner; the photo is given by its uploaded uri and/or url.
 */
public class SetFacialRecognitionPhotoCommand {

    private Long ownerId;

    /**
     * Owner type code that, paired with ownerId, picks the owner the photo is set for.
     */
    private Byte ownerType;

    /**
     * Uploaded-image reference; the class comment allows either imgUri or imgUrl or both.
     */
    private String imgUri;

    private String imgUrl;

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

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
