/*
 * Holds one user authorization record: identity and contact fields, validity dates, four numbered
 * L and R time-field pairs, usage limits, device and door grants, and operator fields. Every
 * member is a plain field with a getter and setter and no checks, and toString renders the whole
 * record as JSON. DoorGrant nests ZhaolinDoorGrantDTO entries, so one record can carry per-door
 * detail.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.util.List;

public class ZhaolinAuthDTO {
    /**
     * Fields are capitalized while accessors use bean-style names such as getToken, so field and
     * property names differ in their first letter.
     */
    private String Token; // 用户名称
    private Integer TokenOper; // 用户那维持方法
    private String TokenId; // 用户的ID或者门卡号码
    private String StaffNo; // 授权用户的STAFFNO
    private String StaffName; // 授权用户的名字
    private String TelphoneNo; // 手机号
    private String Address; // 授权用户的地址
    private String OrginazitionId; // 所属的部门ID

    /**
     * Tcm and Stcm are free strings; nothing here restricts them to known mode values.
     */
    private String Tcm; // 验证时模块
    private String Stcm; // 备份模式

    /**
     * Dates are kept as strings with no format or ordering check, so a BeginDate later than
     * EndDate is not rejected here.
     */
    private String BeginDate; // 生效时间
    private String EndDate; // 失效时间


    /**
     * The eight IcStartTime fields form L and R pairs numbered 1 to 4; all are strings and none is
     * parsed or compared here.
     */
    private String IcStartTimeL1 ; // 第一段开始时间
    private String IcStartTimeL2 ;
    private String IcStartTimeL3 ;
    private String IcStartTimeL4 ;
    private String IcStartTimeR1 ; // 第一段开始时间
    private String IcStartTimeR2 ; // 第二段开始时间
    private String IcStartTimeR3 ; // 第三段开始时间
    private String IcStartTimeR4 ; // 第四段开始时间
    /**
     * Integer wrapper, so null is possible and is distinct from the -1 and 0 cases in the existing
     * comment.
     */
    private Integer EMUseMaxCount; // 用户的一型限制 -1 无限制 0 禁用同上 大于0限制使用次数
    private Integer FGroupNo; // 时间组号
    private Integer FAntiPassback; // 反编码 PASS BACK
    private String CarPass;
    /**
     * List fields are stored and returned by reference, so changes a caller makes to a list after
     * set or get show up in this record.
     */
    private List<String> AuthDevice; // 用户授权能力 精确到设备
    private List<String> EmGrant; // 应急权限GID
    private List<ZhaolinDoorGrantDTO> DoorGrant; // 锁号 分组号
    private Integer UseModel; // 用户使用模式,模式符合单位现状，不能作为用户授权时候的规则依据。
    /**
     * Boolean wrapper may be null, unlike the primitive boolean of the same name in
     * ZhaolinInvalidAuthDTO, which defaults to false.
     */
    private Boolean IsExistCard; // 和用户类型相关
    private Integer TokenType; // 和用户类型相关
    private String Plate; // 车牌号
    private String Remark; // 备注
    /**
     * Redate, like the dates above, is an unchecked string.
     */
    private String Redate; // 最近更新时间 首次为系统创建时间
    private String OperName; // 授权操作人 名字
    private String OperNo;  // 授权操作人 工号
    private String Gid; // 主键
    private List<String> ProjectGids;
    private String SerialNo;
    /**
     * Integer here, while ZhaolinDoorGrantDTO.ID is Long.
     */
    private Integer ID;
    private Integer OldAccountBlace;
    private String Rid;
    /**
     * Wrapper Boolean; read it through getLegal, not an isLegal or getIsLegal method.
     */
    private Boolean IsLegal;

    /**
     * Accessors are ordered differently from the field list; each pair simply reads or replaces
     * one field.
     */
    public Integer getTokenOper() {
        return TokenOper;
    }

    public void setTokenOper(Integer tokenOper) {
        TokenOper = tokenOper;
    }

    public String getTokenId() {
        return TokenId;
    }

    public void setTokenId(String tokenId) {
        TokenId = tokenId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getTelphoneNo() {
        return TelphoneNo;
    }

    public void setTelphoneNo(String telphoneNo) {
        TelphoneNo = telphoneNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getOrginazitionId() {
        return OrginazitionId;
    }

    public void setOrginazitionId(String orginazitionId) {
        OrginazitionId = orginazitionId;
    }

    public String getTcm() {
        return Tcm;
    }

    public void setTcm(String tcm) {
        Tcm = tcm;
    }

    public String getStcm() {
        return Stcm;
    }

    public void setStcm(String stcm) {
        Stcm = stcm;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Accessors for the time fields interleave L and R of the same number, L1 then R1, then L2 and
     * so on.
     */
    public String getIcStartTimeL1() {
        return IcStartTimeL1;
    }

    public void setIcStartTimeL1(String icStartTimeL1) {
        IcStartTimeL1 = icStartTimeL1;
    }

    public String getIcStartTimeR1() {
        return IcStartTimeR1;
    }

    public void setIcStartTimeR1(String icStartTimeR1) {
        IcStartTimeR1 = icStartTimeR1;
    }

    public String getIcStartTimeL2() {
        return IcStartTimeL2;
    }

    public void setIcStartTimeL2(String icStartTimeL2) {
        IcStartTimeL2 = icStartTimeL2;
    }

    public String getIcStartTimeR2() {
        return IcStartTimeR2;
    }

    public void setIcStartTimeR2(String icStartTimeR2) {
        IcStartTimeR2 = icStartTimeR2;
    }

    public String getIcStartTimeL3() {
        return IcStartTimeL3;
    }

    public void setIcStartTimeL3(String icStartTimeL3) {
        IcStartTimeL3 = icStartTimeL3;
    }

    public String getIcStartTimeR3() {
        return IcStartTimeR3;
    }

    public void setIcStartTimeR3(String icStartTimeR3) {
        IcStartTimeR3 = icStartTimeR3;
    }

    public String getIcStartTimeL4() {
        return IcStartTimeL4;
    }

    public void setIcStartTimeL4(String icStartTimeL4) {
        IcStartTimeL4 = icStartTimeL4;
    }

    public String getIcStartTimeR4() {
        return IcStartTimeR4;
    }

    public void setIcStartTimeR4(String icStartTimeR4) {
        IcStartTimeR4 = icStartTimeR4;
    }

    /**
     * Setter parameters here keep the field's own capitalized name, so the assignment needs this.
     * to reach the field.
     */
    public Integer getEMUseMaxCount() {
        return EMUseMaxCount;
    }

    public void setEMUseMaxCount(Integer EMUseMaxCount) {
        this.EMUseMaxCount = EMUseMaxCount;
    }

    public Integer getFGroupNo() {
        return FGroupNo;
    }

    public void setFGroupNo(Integer FGroupNo) {
        this.FGroupNo = FGroupNo;
    }

    public Integer getFAntiPassback() {
        return FAntiPassback;
    }

    public void setFAntiPassback(Integer FAntiPassback) {
        this.FAntiPassback = FAntiPassback;
    }

    public String getCarPass() {
        return CarPass;
    }

    public void setCarPass(String carPass) {
        CarPass = carPass;
    }

    /**
     * Returns the stored list itself, which is null until setAuthDevice is called.
     */
    public List<String> getAuthDevice() {
        return AuthDevice;
    }

    public void setAuthDevice(List<String> authDevice) {
        AuthDevice = authDevice;
    }

    public List<String> getEmGrant() {
        return EmGrant;
    }

    public void setEmGrant(List<String> emGrant) {
        EmGrant = emGrant;
    }

    /**
     * Each ZhaolinDoorGrantDTO here carries its own TokenId, Gid and Rid alongside this record's.
     */
    public List<ZhaolinDoorGrantDTO> getDoorGrant() {
        return DoorGrant;
    }

    public void setDoorGrant(List<ZhaolinDoorGrantDTO> doorGrant) {
        DoorGrant = doorGrant;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Accessor pair is named getExistCard and setExistCard, dropping the Is prefix of the field
     * IsExistCard.
     */
    public Boolean getExistCard() {
        return IsExistCard;
    }

    public void setExistCard(Boolean existCard) {
        IsExistCard = existCard;
    }

    public Integer getTokenType() {
        return TokenType;
    }

    public void setTokenType(Integer tokenType) {
        TokenType = tokenType;
    }

    public Integer getUseModel() {
        return UseModel;
    }

    public void setUseModel(Integer useModel) {
        UseModel = useModel;
    }

    public String getPlate() {
        return Plate;
    }

    public void setPlate(String plate) {
        Plate = plate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getOperNo() {
        return OperNo;
    }

    public void setOperNo(String operNo) {
        OperNo = operNo;
    }

    public String getOperName() {
        return OperName;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public String getRedate() {
        return Redate;
    }

    public void setRedate(String redate) {
        Redate = redate;
    }

    public String getGid() {
        return Gid;
    }

    public void setGid(String gid) {
        Gid = gid;
    }

    /**
     * Project ids are a list separate from the single Gid; both are stored as given.
     */
    public List<String> getProjectGids() {
        return ProjectGids;
    }

    public void setProjectGids(List<String> projectGids) {
        ProjectGids = projectGids;
    }

    public Integer getOldAccountBlace() {
        return OldAccountBlace;
    }

    public void setOldAccountBlace(Integer oldAccountBlace) {
        OldAccountBlace = oldAccountBlace;
    }

    /**
     * setID uses this.ID because the parameter shadows the field.
     */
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
     * Returns null when the flag was never set, since IsLegal is a wrapper.
     */
    public Boolean getLegal() {
        return IsLegal;
    }

    public void setLegal(Boolean legal) {
        IsLegal = legal;
    }

    /**
     * Renders every field, including lists and nested door grants, through JsonHelper.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
