/*
 * Carries an authorization state change selected by TokenOper: the user token, card flag and type,
 * use mode, operator details, ids and project ids. It is a plain bean with no logic besides JSON
 * rendering in toString, and it shares many field names with ZhaolinAuthDTO while using primitive
 * booleans for IsExistCard and IsLegal.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.util.List;

public class ZhaolinInvalidAuthDTO {
    private String Token; // 用户名
    /**
     * Primitive boolean, so an unset value is false rather than null, unlike
     * ZhaolinAuthDTO.IsExistCard.
     */
    private boolean IsExistCard; // 是否有卡(含义还存在争议，一说是挂失，一说是兼容不同卡号)
    /**
     * Integer wrapper; nothing here ties it to the listed card types.
     */
    private Integer TokenType; // 用户卡类 类型 1：身份证；2：二代证；3：IC 卡；4：IC 密码；5：情景密码；6：单次密码；
    private Integer UseModel; // 用户使用模式
    private Integer TokenOper; // 授权类型 0 到期/手动失效 1 维持原状 20 重置
    private String OperNo; // 操作人员工号
    private String OperName; // 操作人员姓名
    private String Redate; // 操作日期
    private String Gid; // 操作人主键
    private List<String> ProjectGids;
    private Integer ID;
    private String Rid;
    /**
     * Also primitive; a new object reports isLegal() as false until setLegal(true).
     */
    private boolean IsLegal;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * Accessor uses the is prefix for the primitive boolean and drops Is from the field name.
     */
    public boolean isExistCard() {
        return IsExistCard;
    }

    public void setExistCard(boolean existCard) {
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

    public Integer getTokenOper() {
        return TokenOper;
    }

    public void setTokenOper(Integer tokenOper) {
        TokenOper = tokenOper;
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

    public List<String> getProjectGids() {
        return ProjectGids;
    }

    public void setProjectGids(List<String> projectGids) {
        ProjectGids = projectGids;
    }

    public Integer getID() {
        return ID;
    }

    /**
     * this.ID is required because the parameter shadows the field.
     */
    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getRid() {
        return Rid;
    }

    public void setRid(String rid) {
        Rid = rid;
    }

    public boolean isLegal() {
        return IsLegal;
    }

    public void setLegal(boolean legal) {
        IsLegal = legal;
    }

    /**
     * Renders the bean through JsonHelper; the two boolean fields always hold true or false.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
