/*
 * Declares no fields, so toString through StringHelper always prints {}.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

public class BadgeCounterResultDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
