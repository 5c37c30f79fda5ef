package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Context a message is routed in.
 */
public class MessageRoutingContextDTO {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
