package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Badge count of one module.
 */
public class ModuleBadge {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
