package com.taltevo.message.rest.messaging.message;

import com.taltevo.util.StringHelper;

/**
 * The WeChat part of a MessageHandleCommand.
 */
public class WechatMsgCommand {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
