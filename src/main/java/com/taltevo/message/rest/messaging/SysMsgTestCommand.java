/*
 * Flat request for sending a test system message. Every value is a String or a Long, so a client
 * can post it without building nested objects. It mirrors SysMsg, with three differences. First,
 * the scope ids that SysMsg keeps in a MsgContext sit here as top-level fields. Second, the
 * channel and the meta object type are free text. Third, up to three target users take three
 * single fields instead of a list.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

public class SysMsgTestCommand {
    private String url;

    /**
     * Free text rather than a typed channel, and nothing here checks it against known values.
     */
    private String channelType;

    private  Long namespaceId;         //所属园区等消息域上下文
    private  Long appId;
    private  Long familyId;
    /**
     * The field and its accessors share this spelling, so the bean property derived from
     * getOrganizatinId is named organizatinId.
     */
    private  Long organizatinId;
    private  Long communityId;
    private  String appName;

    private String senderTag;               //标记消息来源的一些简要说明，用于用户自身快速识别消息
    private String metaObjectType;  //用于客户端区分消息类型，展示差异化页面
    private String routeUrl;                //调用对应业务的服务路由地址，如同步通讯录之类
    /**
     * A top-level field here, while SysMsg takes the module id from its MsgContext.
     */
    private Long moduleId;
    private String sysMsgTitle;             //消息标题（app通知栏上展示
    private String sysMsgBody;              //整个消息体，以键值对形式来组成，客户端可自定义序列化/反序列化方式

    /**
     * Three separate user slots, each of which may be null on its own, so anywhere from zero to
     * three of them are set.
     */
    private Long userNoOne;
    private Long userNoTwo;
    private Long userNoThree;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }

    public String getMetaObjectType() {
        return metaObjectType;
    }

    public void setMetaObjectType(String metaObjectType) {
        this.metaObjectType = metaObjectType;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getOrganizatinId() {
        return organizatinId;
    }

    public void setOrganizatinId(Long organizatinId) {
        this.organizatinId = organizatinId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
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

    public Long getUserNoOne() {
        return userNoOne;
    }

    public void setUserNoOne(Long userNoOne) {
        this.userNoOne = userNoOne;
    }

    public Long getUserNoTwo() {
        return userNoTwo;
    }

    public void setUserNoTwo(Long userNoTwo) {
        this.userNoTwo = userNoTwo;
    }

    public Long getUserNoThree() {
        return userNoThree;
    }

    public void setUserNoThree(Long userNoThree) {
        this.userNoThree = userNoThree;
    }

    /**
     * Hands the whole command to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
