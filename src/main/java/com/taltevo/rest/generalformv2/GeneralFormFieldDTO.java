/*
 * Carries one general-form field as a serializable bean: its definition (name, type, custom type,
 * layout and flags), its current value, and a few identity and category values. Callers build it
 * with one of three constructors or with the setters, and toString hands the whole object to
 * StringHelper.toJsonString. All flag fields are boxed Byte, so any of them may be null and must
 * be null-checked before unboxing.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class GeneralFormFieldDTO implements Serializable {

    /**
     * Fixed value, so serialized instances stay readable across builds as long as the field set
     * stays compatible; changing it breaks deserialization of data written earlier.
     */
    private static final long serialVersionUID = 762347391L;

    /** 字段名 */
    private String fieldName;

    /** 字段属性 */
    private String fieldType;

    /** 自定义类型 */
    private String fieldCustomType;

    /** 布局属性 */
    private Byte layoutSetting;

    /** 字段值 */
    private String fieldValue;

    /** 必填标识 */
    private Byte requiredFlag;

    /** 只读标识 */
    private Byte readonly;

    /** 修改标识 */
    private Byte modifyFlag;

    /** 删除标识 */
    private Byte deleteFlag;

    /** 额外字段 */
    private String fieldExtra;

    /** 状态 */
    private Byte status;

    /**
     * identityId and fieldCategory are set by the 13-argument constructor; the three fields after
     * them are filled only through their setters.
     */
    private Long identityId;

    private String fieldCategory;

    private String globalIdentityId;

    private Byte flowNodeVisibility;

    private String oldFieldValue;

    public GeneralFormFieldDTO() {
    }

    /**
     * Short form for a name/value pair; every other field, including all flags, stays null.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    /**
     * Sets every field except globalIdentityId, flowNodeVisibility and oldFieldValue, which stay
     * null until their setters run; arguments are stored as given, with no validation.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldType, String fieldCustomType, Byte layoutSetting,
                               String fieldValue, Byte requiredFlag, Byte readonly, Byte modifyFlag, Byte deleteFlag,
                               String fieldExtra, Byte status, Long identityId, String fieldCategory) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldCustomType = fieldCustomType;
        this.layoutSetting = layoutSetting;
        this.fieldValue = fieldValue;
        this.requiredFlag = requiredFlag;
        this.readonly = readonly;
        this.modifyFlag = modifyFlag;
        this.deleteFlag = deleteFlag;
        this.fieldExtra = fieldExtra;
        this.status = status;
        this.identityId = identityId;
        this.fieldCategory = fieldCategory;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with the whole object rather than building the
        // string field by field.
        return StringHelper.toJsonString(this);
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldCustomType() {
        return fieldCustomType;
    }

    public void setFieldCustomType(String fieldCustomType) {
        this.fieldCustomType = fieldCustomType;
    }

    public Byte getLayoutSetting() {
        return layoutSetting;
    }

    public void setLayoutSetting(Byte layoutSetting) {
        this.layoutSetting = layoutSetting;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * No check on content or format; the value is kept as a plain string whatever fieldType says.
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public Byte getReadonly() {
        return readonly;
    }

    public void setReadonly(Byte readonly) {
        this.readonly = readonly;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public String getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(String fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public String getGlobalIdentityId() {
        return globalIdentityId;
    }

    public void setGlobalIdentityId(String globalIdentityId) {
        this.globalIdentityId = globalIdentityId;
    }

    public Byte getFlowNodeVisibility() {
        return flowNodeVisibility;
    }

    public void setFlowNodeVisibility(Byte flowNodeVisibility) {
        this.flowNodeVisibility = flowNodeVisibility;
    }

    /**
     * Stored separately from fieldValue, so one DTO can carry two values for the same field;
     * neither is derived from the other here.
     */
    public String getOldFieldValue() {
        return oldFieldValue;
    }

    public void setOldFieldValue(String oldFieldValue) {
        this.oldFieldValue = oldFieldValue;
    }
}
