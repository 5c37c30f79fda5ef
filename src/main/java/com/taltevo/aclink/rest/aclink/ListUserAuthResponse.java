/*
 * Holds one page of the user's keys as DoorAuthLiteDTO lists: pinned keys in topAuths, the rest in
 * auths, and a cursor for the next ListUserAuthCommand.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListUserAuthResponse {
    /**
     * Pinned keys, which ListUserAuthCommand says come with the first page.
     */
    private List<DoorAuthLiteDTO> topAuths;
    private List<DoorAuthLiteDTO> auths;
    /**
     * Goes into pageAnchor of the next ListUserAuthCommand.
     */
    private Long nextPageAnchor;

    public List<DoorAuthLiteDTO> getTopAuths() {
        return topAuths;
    }

    public void setTopAuths(List<DoorAuthLiteDTO> topAuths) {
        this.topAuths = topAuths;
    }

    public List<DoorAuthLiteDTO> getAuths() {
        return auths;
    }

    public void setAuths(List<DoorAuthLiteDTO> auths) {
        this.auths = auths;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
