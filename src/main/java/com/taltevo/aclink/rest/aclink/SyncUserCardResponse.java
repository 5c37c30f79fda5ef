package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Result of syncing one card's authorisations to its doors.
 */
public class SyncUserCardResponse {

    /**
     * No fields, so the payload tells nothing beyond its presence.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
