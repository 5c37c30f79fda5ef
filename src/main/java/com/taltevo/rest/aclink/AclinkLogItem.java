/*
 * One door-access log entry: ids of user, door, auth and key, an event type code, the log time, a
 * namespace id and a remark. Every field is boxed, so any can be null, and toString leaves null
 * fields out of the JSON.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkLogItem {
    private Long userId;
    private Long doorId;
    private Long authId;
    private Long keyId;
    /**
     * Raw byte code, passed through as is; nothing here maps it to constants.
     */
    private Byte eventType;
    private Long logTime;
    /**
     * An Integer, unlike the Long ids above, so don't mix it with them.
     */
    private Integer namespaceId;
    private String remark;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public Byte getEventType() {
        return eventType;
    }

    public void setEventType(Byte eventType) {
        this.eventType = eventType;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
