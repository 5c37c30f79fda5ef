/*
 * Describes one system message: category type and id, a web url, a channel, a scope context, a
 * sender tag, a meta object type, a route url, a title, a body, target users and a client handler
 * byte. It is a mutable bean with no checks or defaults. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * 消息内容定义
 * <li>clientHandlerType : {@link Byte}</li>
 * <li>metaObjectType : {@link MetaObjectType}</li>
 * <li>routeUrl : {@link String}</li>
 * <li>sysMsgTitle : {@link String}</li>
 * <li>sysMsgBody : {@link String}</li>
 * <li>destUsers : {@link List}</li>
 * </ul>
 */
public class SysMsg {
    /**
     * A boxed Integer like categoryId, so null means not set rather than category 0.
     */
    private Integer categoryType;

    private Integer categoryId;

    private  String url;//用于web消息推送的特定url

    /**
     * Typed as ChannelType, while SysMsgTestCommand carries the channel as a String.
     */
    private ChannelType channelType;

    /**
     * Holds the caller's MsgContext object itself, so changes made to it after setting show
     * through this message.
     */
    private  MsgContext msgContext;         //所属园区等消息域上下文

    private String senderTag;               //标记消息来源的一些简要说明，用于用户自身快速识别消息
    private MetaObjectType metaObjectType;  //用于客户端区分消息类型，展示差异化页面
    private String routeUrl;                //调用对应业务的服务路由地址，如同步通讯录之类
    private String sysMsgTitle;             //消息标题（app通知栏上展示
    private String sysMsgBody;              //整个消息体，以键值对形式来组成，客户端可自定义序列化/反序列化方式
    private List<Long> destUsers;           //最终目标用户列表
    /**
     * A boxed Byte, so null is distinct from handler type 0.
     */
    private Byte clientHandlerType;         //客户端消息操作的处理类型

    public Integer getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(Integer categoryType) {
        this.categoryType = categoryType;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public MsgContext getMsgContext() {
        return msgContext;
    }

    public void setMsgContext(MsgContext msgContext) {
        this.msgContext = msgContext;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public MetaObjectType getMetaObjectType() {
        return metaObjectType;
    }

    /**
     * Takes the enum type, unlike SysMsgTestCommand, whose metaObjectType is free text.
     */
    public void setMetaObjectType(MetaObjectType metaObjectType) {
        this.metaObjectType = metaObjectType;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getSysMsgTitle() {
        return sysMsgTitle;
    }

    public void setSysMsgTitle(String sysMsgTitle) {
        this.sysMsgTitle = sysMsgTitle;
    }

    public String getSysMsgBody() {
        return sysMsgBody;
    }

    public void setSysMsgBody(String sysMsgBody) {
        this.sysMsgBody = sysMsgBody;
    }

    public List<Long> getDestUsers() {
        return destUsers;
    }

    /**
     * Stores the caller's list without copying it, so adding or removing ids on that list
     * afterwards changes this message's targets.
     */
    public void setDestUsers(List<Long> destUsers) {
        this.destUsers = destUsers;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
