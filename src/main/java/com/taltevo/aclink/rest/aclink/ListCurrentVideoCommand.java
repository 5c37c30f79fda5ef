/*
 * Filters for listing current camera videos: a keyWord, a cameraId, a status code and a labelId.
 * The answer is a ListCurrentVideoResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListCurrentVideoCommand {
    /**
     * Every filter is a wrapper type and stays null until set; unlike the other list commands
     * here, there is no pageAnchor.
     */
    private String keyWord;
    private Long cameraId;
    private Byte status;
    private Long labelId;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getCameraId() {
        return cameraId;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
