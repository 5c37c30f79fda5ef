/*
 * Request body for reading or switching one owner's face photo audit setting; toString renders it
 * as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink.face;

import com.taltevo.util.StringHelper;

/**
 * Names the owner whose face photo audit configuration is read or switched.
 */
public class SwitchPhotoAuditConfigCommand {

    /**
     * The app's namespace, as TaltevoApp.getBaseConfig().getNamespace() supplies it from the build
     * resources.
     */
    private Integer namespaceId;

    /**
     * Read together with ownerType, since the id alone does not say which kind of owner it is.
     */
    private Long ownerId;

    /**
     * AclinkValueOwnerType code.
     */
    private Byte ownerType;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
