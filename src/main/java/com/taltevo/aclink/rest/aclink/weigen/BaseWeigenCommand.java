/*
 * Request body holding sn and doorNo, both boxed so unset ones stay null; toString renders them as
 * JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class BaseWeigenCommand {
    private Integer sn;
    /**
     * As a Byte, it only takes values from -128 to 127.
     */
    private Byte doorNo;

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public Byte getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(Byte doorNo) {
        this.doorNo = doorNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
