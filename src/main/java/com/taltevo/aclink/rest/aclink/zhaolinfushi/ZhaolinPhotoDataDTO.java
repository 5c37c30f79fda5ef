/*
 * Describes one processed photo: face count, validity flag, feature string, TransResult and
 * TransMsg strings, processed and raw photo data, and person number, with accessors and a JSON
 * toString.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZhaolinPhotoDataDTO {
    /**
     * FaceNum is a wrapper and may be null; IsValide is primitive and defaults to false.
     */
    private Integer FaceNum;
    private boolean IsValide;
    private String Feature;
    private String TransResult;
    private String TransMsg;
    private String ProcessedPhoto;
    private String PhotoData;
    private String PersonNo;

    public String getPersonNo() {
        return PersonNo;
    }

    public void setPersonNo(String personNo) {
        PersonNo = personNo;
    }

    public Integer getFaceNum() {
        return FaceNum;
    }

    public void setFaceNum(Integer faceNum) {
        FaceNum = faceNum;
    }

    /**
     * is-prefixed accessor for the primitive flag, with Is dropped from the name.
     */
    public boolean isValide() {
        return IsValide;
    }

    public void setValide(boolean valide) {
        IsValide = valide;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    public String getTransResult() {
        return TransResult;
    }

    public void setTransResult(String transResult) {
        TransResult = transResult;
    }

    public String getTransMsg() {
        return TransMsg;
    }

    public void setTransMsg(String transMsg) {
        TransMsg = transMsg;
    }

    public String getProcessedPhoto() {
        return ProcessedPhoto;
    }

    public void setProcessedPhoto(String processedPhoto) {
        ProcessedPhoto = processedPhoto;
    }

    public String getPhotoData() {
        return PhotoData;
    }

    /**
     * Photo fields are plain strings; no encoding or size check is done here.
     */
    public void setPhotoData(String photoData) {
        PhotoData = photoData;
    }

    /**
     * Rendering includes Feature and both photo strings, so the output can be as large as the
     * images.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
