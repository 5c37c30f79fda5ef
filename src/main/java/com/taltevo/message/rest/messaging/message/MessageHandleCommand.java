/*
 * Carries one message-handling request: a required MsgContext and a required set of MessageType
 * values, plus optional command objects for the generic, WeChat, SMS and email forms of the
 * message. The @NotNull rules take effect only when a Bean Validation validator checks the object;
 * the setters themselves accept null.
 */
package com.taltevo.message.rest.messaging.message;

import com.taltevo.message.rest.messaging.MsgContext;
import com.taltevo.message.rest.messaging.constants.MessageType;

import java.util.Set;

import javax.validation.constraints.NotNull;

public class MessageHandleCommand {

    @NotNull
    private MsgContext context;

    /**
     * Unlike context and types, this field and the three command fields below carry no constraint,
     * so any of them may stay null.
     */
    private MsgCommand msgCommand;

    private WechatMsgCommand wechatMsgCommand;

    private SmsMsgCommand smsMsgCommand;

    private EmailMsgCommand emailMsgCommand;

    @NotNull
    private Set<MessageType> types;

    public WechatMsgCommand getWechatMsgCommand() {
        return wechatMsgCommand;
    }

    public void setWechatMsgCommand(WechatMsgCommand wechatMsgCommand) {
        this.wechatMsgCommand = wechatMsgCommand;
    }

    public MsgCommand getMsgCommand() {
        return msgCommand;
    }

    public void setMsgCommand(MsgCommand msgCommand) {
        this.msgCommand = msgCommand;
    }

    public SmsMsgCommand getSmsMsgCommand() {
        return smsMsgCommand;
    }

    public void setSmsMsgCommand(SmsMsgCommand smsMsgCommand) {
        this.smsMsgCommand = smsMsgCommand;
    }

    public EmailMsgCommand getEmailMsgCommand() {
        return emailMsgCommand;
    }

    public void setEmailMsgCommand(EmailMsgCommand emailMsgCommand) {
        this.emailMsgCommand = emailMsgCommand;
    }

    public Set<MessageType> getTypes() {
        return types;
    }

    public void setTypes(Set<MessageType> types) {
        this.types = types;
    }

    public MsgContext getContext() {
        return context;
    }

    public void setContext(MsgContext context) {
        this.context = context;
    }
}
