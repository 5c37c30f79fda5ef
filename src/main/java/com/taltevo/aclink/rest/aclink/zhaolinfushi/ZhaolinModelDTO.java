/*
 * Holds one result item: a success flag, data string, error code and message, plus gid, numeric
 * ID, rid and legality flag; ZhaolinCreateAuthResponse uses it as Model and inside Models.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZhaolinModelDTO {
    /**
     * Result is a wrapper Boolean, so callers must handle null as well as true and false.
     */
    private Boolean Result;
    private String Data;
    /**
     * ErrCode is not tied to ZhaolinCode; nothing here converts between them.
     */
    private Integer ErrCode;
    private String ErrMessage;
    private String Gid;
    private Integer ID;
    private String Rid;
    private Boolean IsLegal;

    public Boolean getResult() {
        return Result;
    }

    public void setResult(Boolean result) {
        Result = result;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public Integer getErrCode() {
        return ErrCode;
    }

    public void setErrCode(Integer errCode) {
        ErrCode = errCode;
    }

    public String getErrMessage() {
        return ErrMessage;
    }

    public void setErrMessage(String errMessage) {
        ErrMessage = errMessage;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    /**
     * Named getLegal for the wrapper field IsLegal; may return null.
     */
    public Boolean getLegal() {
        return IsLegal;
    }

    public void setLegal(Boolean legal) {
        IsLegal = legal;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
