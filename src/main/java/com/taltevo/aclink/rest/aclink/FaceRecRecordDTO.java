/*
 * One face recognition record of the kind FaceRecStaticResponse lists newest first: the person's
 * nickName, enterStatus and authType codes, and the logTime of the event.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class FaceRecRecordDTO {
    /**
     * Every field is a wrapper type, so each stays null until its setter runs.
     */
    private String nickName;
    private Byte enterStatus;
    private Byte authType;
    private Long logTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
