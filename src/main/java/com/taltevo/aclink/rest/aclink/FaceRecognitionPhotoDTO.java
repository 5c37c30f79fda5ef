/*
 * One stored face photo: its id, a status code, the imgUrl to load it from and when it was
 * created. FacialRecognitionPhotoByUserDTO.listPhoto holds these.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.sql.Timestamp;

public class FaceRecognitionPhotoDTO {
    private Long id;
    private Byte status;
    private String imgUrl;
    /**
     * createTime is a java.sql.Timestamp, unlike the Long times used by the other classes in this
     * package, so code mixing them must convert.
     */
    private Timestamp createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
