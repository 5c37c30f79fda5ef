/*
 * Lists the option-source kinds for form options with their string codes, and resolves a code back
 * to its constant by scanning values() in order.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormV2OptionConfigType {
    /**
     * 默认配置
     */
    DEFAULT("default"),

    /**
     * 地址
     */
    ADDRESS("Address"),

    /**
     * 园区/项目
     */
    COMMUNITY("project"),

    /**
     * 系统组织架构
     */
    ORGANIZATION("userOrganization"),

    /**
     * 地区
     */
    REGION("region"),

    /**
     * 用户选择器/人员选项
     */
    USER_SELECTOR("selectUser"),

    /**
     * 级联选项
     */
    CASCADE("cascade");

    private String code;

    GeneralFormV2OptionConfigType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GeneralFormV2OptionConfigType fromCode(String code) {
        for (GeneralFormV2OptionConfigType type : GeneralFormV2OptionConfigType.values()) {
            // Matching is exact and null-safe: "Project" or null both give null, because
            // COMMUNITY's code is "project" and no code here is null.
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Not the constant name; use name() for that.
        return StringHelper.toJsonString(this);
    }
}
