/*
 * One door-level grant, nested in ZhaolinAuthDTO.DoorGrant: a token id, device type and collect
 * code, numeric device number, name, grant value and ids. Plain fields with accessors and a JSON
 * toString.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZhaolinDoorGrantDTO {
    /**
     * ID and DevNo are Long, wider than the Integer ID of the other records in this package.
     */
    private Long ID;
    /**
     * TokenId is a string, the same type as ZhaolinAuthDTO.TokenId.
     */
    private String TokenId;
    private String DevTypeCode;
    private String CollectCode;
    private Long DevNo;
    private String DevName;
    /**
     * D1Grant is an Integer wrapper, so an unset grant reads as null, not 0.
     */
    private Integer D1Grant;
    private String Gid;
    private String Rid;

    public Long getID() {
        return ID;
    }

    /**
     * this.ID is needed since the parameter shares the field's name.
     */
    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public String getDevTypeCode() {
        return DevTypeCode;
    }

    public void setDevTypeCode(String devTypeCode) {
        DevTypeCode = devTypeCode;
    }

    public String getCollectCode() {
        return CollectCode;
    }

    public void setCollectCode(String collectCode) {
        CollectCode = collectCode;
    }

    public Long getDevNo() {
        return DevNo;
    }

    public void setDevNo(Long devNo) {
        DevNo = devNo;
    }

    public String getDevName() {
        return DevName;
    }

    public void setDevName(String devName) {
        DevName = devName;
    }

    public Integer getD1Grant() {
        return D1Grant;
    }

    public void setD1Grant(Integer d1Grant) {
        D1Grant = d1Grant;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    @Override
    public  String toString() {
        return JsonHelper.toJson(this);
    }
}
