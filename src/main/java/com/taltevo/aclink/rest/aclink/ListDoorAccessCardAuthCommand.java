/*
 * Asks for one page of the door auths of one card, given by cardId, within the owner given by
 * ownerId and ownerType; the answer is ListDoorAccessCardAuthsResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAccessCardAuthCommand {
    private Long cardId;
    private Long ownerId;
    private Byte ownerType;
    /**
     * The answer's anchor field is named nextAnchor, not nextPageAnchor, so code paging through
     * these must read that name.
     */
    private Long pageAnchor;

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
