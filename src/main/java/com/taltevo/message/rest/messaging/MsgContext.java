/*
 * Carries the scope a message belongs to: locale, address, module, app, community, organization,
 * family, namespace and source namespace ids, plus a byte for a custom Wechat message template.
 * Every field is a nullable wrapper set through a plain setter with no checks. toString hands the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class MsgContext implements Serializable{
    /**
     * A boxed Byte, so null means not set and stays distinct from every byte value.
     */
    private Byte customWechatMessageTemplate;
    
    /**
     * The locale is free text, and no format is checked here.
     */
    private String locale;
    
    private Long addressId;

    // 模块Id
    private Long moduleId;
    private String appName;
    // 小区Id
    private Long communityId;
    // 公司Id
    private Long organizationId;
    // 家庭Id
    private Long familyId;

    // app id
    private Long appId;
    // ns_id
    @NotNull
    private Long namespaceId;
    // source_ns_id
    private Long sourceNamespaceId;

    public Byte getCustomWechatMessageTemplate() {
        return customWechatMessageTemplate;
    }

    public void setCustomWechatMessageTemplate(Byte customWechatMessageTemplate) {
        this.customWechatMessageTemplate = customWechatMessageTemplate;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Kept separate from namespaceId, so one context can hold a namespace and a source namespace
     * with different values.
     */
    public Long getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public void setSourceNamespaceId(Long sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
