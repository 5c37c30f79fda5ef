/*
 * Body of a privilege check: app, organization, owner and community ids, an owner type code and a
 * privilege type string. CheckAclinkPrivilegeRequest posts it to /aclink/checkAclinkPrivilege and
 * reads the reply as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckAclinkPrivilegeCommand {
    private Long appId;
    private Long organizationId;
    private Long ownerId;
    private Long communityId;
    /**
     * A byte code; the owner-type enums DoorAccessOwnerType and AclinkValueOwnerType both use 0
     * for community and 1 for enterprise.
     */
    private Byte ownerType;
    /**
     * Sent as plain text; this class does not limit it to known values.
     */
    private String privilegeType;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String getPrivilegeType() {
        return privilegeType;
    }

    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
