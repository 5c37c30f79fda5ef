/*
 * Serializable holder of a border id, a border session id and a tab id, and toString hands it to
 * StringHelper.toJsonString.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

public class BorderInfo implements Serializable {
    /**
     * The id is fixed, so serialized forms stay readable after compatible changes to the class.
     * Changing it breaks deserialization of instances stored or sent earlier.
     */
    private static final long serialVersionUID = -7507705891545662740L;

    private Integer borderId;
    private String borderSessionId;
    private String tabId;

    /**
     * The no-arg constructor leaves all three fields null, and values arrive only through the
     * setters.
     */
    public BorderInfo() {

    }

    public Integer getBorderId() {
        return borderId;
    }

    public void setBorderId(Integer borderId) {
        this.borderId = borderId;
    }

    public String getBorderSessionId() {
        return borderSessionId;
    }

    public void setBorderSessionId(String borderSessionId) {
        this.borderSessionId = borderSessionId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
