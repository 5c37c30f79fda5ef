/*
 * Asks for one page of door auths, filtered by userId, an authType code, a status code and a
 * keyWord, starting at pageAnchor.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAuthCommand {
    /**
     * Every field is a wrapper type and stays null until its setter runs.
     */
    private Long userId;
    /**
     * authType and status are Byte codes, not enums, so the class checks no range.
     */
    private Byte authType;
    private Byte status;
    private String keyWord;
    private Long pageAnchor;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
