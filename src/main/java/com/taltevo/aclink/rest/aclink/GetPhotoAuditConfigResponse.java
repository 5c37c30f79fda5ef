/*
 * Photo audit settings as two Byte codes, needCheck and uploadPhoto, wrapped for transport by
 * GetPhotoAuditConfigRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetPhotoAuditConfigResponse {
    /**
     * Byte wrappers rather than booleans, so either can be null when unset.
     */
    private Byte needCheck;
    private Byte uploadPhoto;

    public Byte getNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(Byte needCheck) {
        this.needCheck = needCheck;
    }

    public Byte getUploadPhoto() {
        return uploadPhoto;
    }

    public void setUploadPhoto(Byte uploadPhoto) {
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
