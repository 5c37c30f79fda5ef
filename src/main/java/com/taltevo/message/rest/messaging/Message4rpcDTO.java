package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * A message as it is passed between services.
 */
public class Message4rpcDTO {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
