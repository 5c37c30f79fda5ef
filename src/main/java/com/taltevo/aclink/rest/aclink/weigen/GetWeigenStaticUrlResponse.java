package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * Where the activation notice of the Aclink 500 (Weigen) controllers is.
 */
public class GetWeigenStaticUrlResponse {
    /**
     * May be null when the reply leaves it out, so check it before opening.
     */
    private String activeNoticeUrl;

    public String getActiveNoticeUrl() {
        return activeNoticeUrl;
    }

    public void setActiveNoticeUrl(String activeNoticeUrl) {
        this.activeNoticeUrl = activeNoticeUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
