package com.taltevo.message.rest.msgbox;

import java.io.Serializable;

/**
 * 
 * 每一个消息框唯一 消息钥匙
 *
 */
public class MessageLocator implements Serializable {
    /**
     * Fixed so serialized locators stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 5586717671485685911L;
    
    /**
     * Only the key is required at construction; anchor stays null until set.
     */
    public MessageLocator(String messageBoxKey) {
        this.messageBoxKey = messageBoxKey;
    }
    
    /**
     * 消息框的唯一 key
     */
    private String messageBoxKey;
    
    /**
     * 消息框开始游标值
     */
    private Long anchor;

    /**
     * 获得消息框的唯一 key
     * @return 消息框的唯一 key
     */
    public String getMessageBoxKey() {
        return messageBoxKey;
    }

    /**
     * 设置消息框的唯一 key
     * @param messageBoxKey 消息框的唯一 key
     */
    public void setMessageBoxKey(String messageBoxKey) {
        this.messageBoxKey = messageBoxKey;
    }

    /**
     * 获得消息框的开始游标值
     * @return 消息框的开始游标值
     */
    public Long getAnchor() {
        return anchor;
    }

    /**
     * 设置消息框的开始游标值
     * @param anchor 消息框的开始游标值
     */
    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }
}
