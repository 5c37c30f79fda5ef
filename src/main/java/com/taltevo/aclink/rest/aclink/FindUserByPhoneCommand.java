/*
 * Asks whether a phone number belongs to a user within one namespace and owner, given by
 * namespaceId, ownerId and ownerType; FindUserByPhoneResponse gives the outcome as a status code.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class FindUserByPhoneCommand {
    private Integer namespaceId;
    private Long ownerId;
    private Byte ownerType;
    /**
     * Passed as a String; a malformed number is reported back as status 3 in the response.
     */
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
