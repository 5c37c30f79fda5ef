/*
 * Request parameters: organization, module, app and user ids plus a community fetch type. All are
 * boxed, so unset ones stay null and are left out of toString's JSON.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ListUserRelatedProjectByModuleCommand {
    private Long organizationId;
    private Long moduleId;
    private Long appId;
    private Long userId;
    /**
     * CommunityFetchType.fromCode reads this Byte: 0 gives ALL, 1 gives ONLY_COMMUNITY, and
     * anything else or null gives null.
     */
    private Byte communityFetchType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getCommunityFetchType() {
        return communityFetchType;
    }

    public void setCommunityFetchType(Byte communityFetchType) {
        this.communityFetchType = communityFetchType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
