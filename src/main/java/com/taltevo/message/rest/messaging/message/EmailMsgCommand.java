/*
 * Declares no fields, so StringHelper prints it as {}.
 */
package com.taltevo.message.rest.messaging.message;

import com.taltevo.util.StringHelper;

public class EmailMsgCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
