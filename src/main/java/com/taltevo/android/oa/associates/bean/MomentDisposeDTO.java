package com.taltevo.android.oa.associates.bean;

import java.util.List;

/**
 * A post (moment) as the associates list shows it: its pictures, the size of a single big
 * picture, and the URL parameters left out of the image cache key.
 */
public class MomentDisposeDTO {
    /**
     * Both lists start null and the setters store the reference they are given. Callers need a
     * null check before iterating.
     */
    private List<String> picUrlList;
    /**
     * Width and height default to 0 until set; nothing here checks or scales them.
     */
    private int bigPicWidth;
    private int bigPicHeight;
    private List<String> ignoreParameters;

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public int getBigPicWidth() {
        return bigPicWidth;
    }

    public void setBigPicWidth(int bigPicWidth) {
        this.bigPicWidth = bigPicWidth;
    }

    public int getBigPicHeight() {
        return bigPicHeight;
    }

    public void setBigPicHeight(int bigPicHeight) {
        this.bigPicHeight = bigPicHeight;
    }

    public List<String> getIgnoreParameters() {
        return ignoreParameters;
    }

    public void setIgnoreParameters(List<String> ignoreParameters) {
        this.ignoreParameters = ignoreParameters;
    }
}
