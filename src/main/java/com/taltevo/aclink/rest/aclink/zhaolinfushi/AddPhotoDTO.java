/*
 * Carries one photo upload: the image as binary or base64 text, the uploader's identifiers and a
 * storage type, all as plain fields that toString renders as JSON.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class AddPhotoDTO {
    private String BinaryData; // 二进制
    private String Gid; // 上传用户的GID
    private String StaffNo; // 上传用用户的账号

    private String Rid;

    private String FileData; // base64图片
    private Integer SroreType; // 存储类型 1本地 2mongodb 3 AWS S3

    public String getStaffNo() {
        return StaffNo;
    }

    /**
     * Setters take lowercase parameter names but assign the capitalized fields directly, with no
     * validation or trimming.
     */
    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }


    public Integer getSroreType() {
        return SroreType;
    }

    public void setSroreType(Integer sroreType) {
        SroreType = sroreType;
    }

    public String getBinaryData() {
        return BinaryData;
    }

    public void setBinaryData(String binaryData) {
        BinaryData = binaryData;
    }

    public String getFileData() {
        return FileData;
    }

    public void setFileData(String fileData) {
        FileData = fileData;
    }

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }
    /**
     * Serializes the whole object, so logging it includes the full image payload in BinaryData or
     * FileData.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
