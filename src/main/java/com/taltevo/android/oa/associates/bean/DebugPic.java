/*
 * Plain holder for one picture-load debug record: the requested URL, orgUrl, the image cache key,
 * a preformatted time string, a message and a long value named times. Every field starts as null
 * or 0 and is filled only through its setter, and the getters return what was last set.
 */
package com.taltevo.android.oa.associates.bean;

/**
 * One slow or failed picture load, kept for debugging.
 */
public class DebugPic {
    private String url;
    private String orgUrl;
    private String cacheKey;
    private String dateStr;
    private String message;
    private long times;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
