/*
 * Names one door and a visitor's name and phone, each null until set; toString gives the object as
 * JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreateDoorVisitorCommand {
    private Long doorId;
    private String name;
    /**
     * A plain String; this class checks neither its format nor its length.
     */
    private String phone;

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
