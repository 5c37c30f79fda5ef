package com.taltevo.message.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

/**
 * One target of a one-punch push.
 */
public class OnePunchPushTargetDetail {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
