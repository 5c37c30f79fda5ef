/*
 * The activation notice address is read as getResponse().getActiveNoticeUrl(), after null-checking
 * the payload.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

/**
 * Answer of /aclink/weigen/getStaticUrl.
 */
public class GetWeigenStaticUrlRestResponse extends RestResponseBase {
    private GetWeigenStaticUrlResponse response;

    public GetWeigenStaticUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetWeigenStaticUrlResponse response) {
        this.response = response;
    }
}
