package com.taltevo.message.rest.messaging.message;

import com.taltevo.util.StringHelper;

/**
 * A WeChat message to send.
 */
public class WechatMessageCommand {

    /**
     * Prints the object as JSON text; with no fields set this is "{}".
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
