/*
 * Describes one camera video entry: a name, an owner name, a status code and a picture URL, each
 * null until set; toString gives the object as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkCameraVideoDTO {
    private String name;
    private String ownerName;
    /**
     * A boxed Byte stays null when never set, where a primitive byte would read as 0.
     */
    private Byte status;
    private String picUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
