/*
 * Holds a generic message: sender and destination user IDs, body text, string metadata and a
 * send-mode code.
 */
package com.taltevo.message.rest.messaging.message;

import com.taltevo.message.rest.messaging.MessagingConstants;

import java.util.HashMap;

public class MsgCommand {
    private Long senderUid;
    private Long dstUid;
    private Integer sendMode;
    private String messageBody;
    /**
     * Typed as HashMap rather than Map, so the setter accepts only a HashMap instance.
     */
    private HashMap<String, String> messageMeta;

    /**
     * Defaults the send mode to the code of MessagingConstants.MSG_FLAG_STORED_PUSH, so an object
     * built without calling setSendMode still carries a mode; setSendMode can replace it, even
     * with null.
     */
    public MsgCommand() {
        sendMode = MessagingConstants.MSG_FLAG_STORED_PUSH.getCode();
    }

    public Integer getSendMode() {
        return sendMode;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setSendMode(Integer sendMode) {
        this.sendMode = sendMode;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public HashMap<String, String> getMessageMeta() {
        return messageMeta;
    }

    public void setMessageMeta(HashMap<String, String> messageMeta) {
        this.messageMeta = messageMeta;
    }
}
