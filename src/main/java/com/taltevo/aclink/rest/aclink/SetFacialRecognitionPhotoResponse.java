package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Result of setting a face photo.
 */
public class SetFacialRecognitionPhotoResponse {

    /**
     * AclinkPhotoStatus code of the photo after the call.
     */
    private Byte status;

    /**
     * Boxed and may be null, so unbox it only after a null check.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
