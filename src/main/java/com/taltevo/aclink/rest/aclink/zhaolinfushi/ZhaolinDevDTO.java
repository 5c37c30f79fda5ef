/*
 * Describes one device by id, device and door numbers, collect code, name, type, gid and IP, all
 * as strings, with bean accessors and a JSON toString.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZhaolinDevDTO {
    /**
     * Only this field starts lowercase; its accessors are getId and setId.
     */
    private String id;
    private String Dev;
    /**
     * DoorNo is a string here, while ZhaolinDoorGrantDTO keeps DevNo as Long, so matching them
     * needs a conversion.
     */
    private String DoorNo;
    private String CollectCode;
    private String DevName;
    private String DevType;
    private String Gid;
    /**
     * DevIp is kept as text with no address validation.
     */
    private String DevIp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDev() {
        return Dev;
    }

    public void setDev(String dev) {
        Dev = dev;
    }

    public String getDoorNo() {
        return DoorNo;
    }

    public void setDoorNo(String doorNo) {
        DoorNo = doorNo;
    }

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getCollectCode() {
        return CollectCode;
    }

    public void setCollectCode(String collectCode) {
        CollectCode = collectCode;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String devName) {
        DevName = devName;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }

    public String getDevIp() {
        return DevIp;
    }

    public void setDevIp(String devIp) {
        DevIp = devIp;
    }
    /**
     * Delegates entirely to JsonHelper; the class has no other formatting.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
