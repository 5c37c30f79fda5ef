/*
 * Carries one message together with its sender login, an app id, and a destination given as a
 * channel type and token, plus a context string and an integer delivery option. It is a plain
 * mutable bean: each setter stores its argument without any check, and each getter returns the
 * stored field.
 */
package com.taltevo.message.rest.amalgamation;

import com.taltevo.message.rest.messaging.MessageDTO;

public class AmalgamationMessageDTO {

    private String context;
    private MessageDTO message;
    private String senderLogin;
    /**
     * Until set, appId and deliveryOption read as 0, and the String and MessageDTO fields read as
     * null.
     */
    private long appId;

    private String dstChannelType;
    private String dstChannelToken;
    private int deliveryOption;

    public String getContext() { return this.context; }

    public void setContext(String context) { this.context = context; }

    public MessageDTO getMessage() { return this.message; }

    public void setMessage(MessageDTO message) { this.message = message; }

    public String getSenderLogin() { return this.senderLogin; }

    public void setSenderLogin(String senderLogin) { this.senderLogin = senderLogin; }

    public long getAppId() { return this.appId; }

    public void setAppId(long appId) { this.appId = appId; }

    public String getDstChannelType() { return this.dstChannelType; }

    public void setDstChannelType(String dstChannelType) { this.dstChannelType = dstChannelType; }

    public String getDstChannelToken() { return this.dstChannelToken; }

    public void setDstChannelToken(String dstChannelToken) { this.dstChannelToken = dstChannelToken; }

    public int getDeliveryOption() { return this.deliveryOption; }

    public void setDeliveryOption(int deliveryOption) { this.deliveryOption = deliveryOption; }
}
