/*
 * Command that bundles what a routing call needs: a routing context, the sender's login, an app
 * id, a destination given as a channel type string plus a token, the message itself and a delivery
 * option. It holds values only, with no checks or defaults, so any field can be null.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.rest.user.user.UserLoginDTO;

public class RouteMessageCommand {
    private MessageRoutingContextDTO context;
    
    private UserLoginDTO senderLogin;
    
    private Long appId;
    
    /**
     * A plain String rather than a MessageChannelType, so nothing here checks it against the known
     * channel codes.
     */
    private String dstChannelType;
    
    private String dstChannelToken;
    
    private Message4rpcDTO message;
    
    /**
     * A boxed Integer, so null stays distinct from 0.
     */
    private Integer deliveryOption;

    public MessageRoutingContextDTO getContext() {
        return context;
    }

    public void setContext(MessageRoutingContextDTO context) {
        this.context = context;
    }

    public UserLoginDTO getSenderLogin() {
        return senderLogin;
    }

    public void setSenderLogin(UserLoginDTO senderLogin) {
        this.senderLogin = senderLogin;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getDstChannelType() {
        return dstChannelType;
    }

    public void setDstChannelType(String dstChannelType) {
        this.dstChannelType = dstChannelType;
    }

    public String getDstChannelToken() {
        return dstChannelToken;
    }

    public void setDstChannelToken(String dstChannelToken) {
        this.dstChannelToken = dstChannelToken;
    }

    public Message4rpcDTO getMessage() {
        return message;
    }

    public void setMessage(Message4rpcDTO message) {
        this.message = message;
    }
    
    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }


}
