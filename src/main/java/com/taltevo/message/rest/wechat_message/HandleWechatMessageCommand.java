/*
 * Holds a Message4rpcDTO and a WechatMessageCommand together in one mutable object, so both travel
 * as a single argument.
 */
package com.taltevo.message.rest.wechat_message;

import com.taltevo.message.rest.messaging.Message4rpcDTO;
import com.taltevo.message.rest.messaging.message.WechatMessageCommand;
import com.taltevo.util.StringHelper;

public class HandleWechatMessageCommand {

	private Message4rpcDTO messageDTO;
	private WechatMessageCommand wxCmd;
	
	public WechatMessageCommand getWxCmd() {
		return wxCmd;
	}
	public void setWxCmd(WechatMessageCommand wxCmd) {
		this.wxCmd = wxCmd;
	}
	
	public Message4rpcDTO getMessageDTO() {
		return messageDTO;
	}
	public void setMessageDTO(Message4rpcDTO messageDTO) {
		this.messageDTO = messageDTO;
	}
	
	@Override  
    public String toString() {
		// Delegates to StringHelper.toJsonString, so the text reflects both held objects.
		return StringHelper.toJsonString(this);
	}
}
