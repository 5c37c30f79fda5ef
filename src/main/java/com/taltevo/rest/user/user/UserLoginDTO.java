package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * Login of the user who sends a message.
 */
public class UserLoginDTO {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
