package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * A message as it is delivered to a channel.
 */
public class MessageDTO {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
