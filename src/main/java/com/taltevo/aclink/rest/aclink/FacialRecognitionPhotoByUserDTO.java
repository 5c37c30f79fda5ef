/*
 * A user's face photo state in one object. It holds the owner's name, an errorType code with its
 * errorMsg text, the hasFaceAuth flag, an uploadIntro text, a systemSyncResult code and the photos
 * themselves as FaceRecognitionPhotoDTO entries in listPhoto.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class FacialRecognitionPhotoByUserDTO {
    private String ownerName;
    /**
     * errorType is a Byte code and errorMsg free text; the class keeps them in separate fields and
     * sets neither from the other.
     */
    private Byte errorType;
    private String errorMsg;
    /**
     * A Byte flag rather than a boolean, so it can be null as well as set.
     */
    private Byte hasFaceAuth;
    private String uploadIntro;
    private Byte systemSyncResult;
    /**
     * No default list is created, so listPhoto is null until set; check it before iterating.
     */
    private List<FaceRecognitionPhotoDTO> listPhoto;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getErrorType() {
        return errorType;
    }

    public void setErrorType(Byte errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Byte getHasFaceAuth() {
        return hasFaceAuth;
    }

    public void setHasFaceAuth(Byte hasFaceAuth) {
        this.hasFaceAuth = hasFaceAuth;
    }

    public String getUploadIntro() {
        return uploadIntro;
    }

    public void setUploadIntro(String uploadIntro) {
        this.uploadIntro = uploadIntro;
    }

    public Byte getSystemSyncResult() {
        return systemSyncResult;
    }

    public void setSystemSyncResult(Byte systemSyncResult) {
        this.systemSyncResult = systemSyncResult;
    }

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }

    @Override
    public String toString() {
        // Nested photos are rendered together with the outer fields.
        return StringHelper.toJsonString(this);
    }
}
