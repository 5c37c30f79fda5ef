/*
 * Holds an SMS request: the target phone, a provider selector, a template ID and the template's
 * field values.
 */
package com.taltevo.message.rest.messaging.message;

import java.util.HashMap;

public class SmsMsgCommand {
    /**
     * 目标手机
     */
    private String dstIdentifyToken;
    /**
     * 用来选择短信提供商
     */
    private String smsHandlerType;
    /**
     * 短信模板ID
     */
    private Integer smsTemplateId;
    /**
     * 短信字段
     */
    private HashMap<String, String> smsBody;

    public String getDstIdentifyToken() {
        return dstIdentifyToken;
    }

    public void setDstIdentifyToken(String dstIdentifyToken) {
        this.dstIdentifyToken = dstIdentifyToken;
    }

    public String getSmsHandlerType() {
        return smsHandlerType;
    }

    /**
     * Stored as a plain string rather than an SmsHandlerType, so nothing here checks it against
     * the known handler names.
     */
    public void setSmsHandlerType(String smsHandlerType) {
        this.smsHandlerType = smsHandlerType;
    }

    public Integer getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Integer smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public HashMap<String, String> getSmsBody() {
        return smsBody;
    }

    /**
     * The map is kept by reference, so later changes to the caller's map show through getSmsBody.
     */
    public void setSmsBody(HashMap<String, String> smsBody) {
        this.smsBody = smsBody;
    }
}
