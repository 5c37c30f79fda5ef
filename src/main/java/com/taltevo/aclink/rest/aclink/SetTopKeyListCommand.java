package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The signed-in user's pinned keys (door auth ids), in display order; keys left out are unpinned.
 */
public class SetTopKeyListCommand {
    /**
     * Send the full pinned list every time; an empty list unpins every key.
     */
    private List<Long> authIds;

    public List<Long> getAuthIds() {
        return authIds;
    }

    public void setAuthIds(List<Long> authIds) {
        this.authIds = authIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
