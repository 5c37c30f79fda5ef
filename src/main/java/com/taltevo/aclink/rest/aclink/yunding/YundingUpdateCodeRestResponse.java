/*
 * For a password update, convert getResponse().getCodeStatus() with CodeStatusEnum.fromCode, which
 * returns null for a null or unknown code.
 */
package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply to a Yunding password update.
 */
public class YundingUpdateCodeRestResponse extends RestResponseBase {

    private YunDingUpdateCodeResponse response;

    public YunDingUpdateCodeResponse getResponse() {
        return response;
    }

    public void setResponse(YunDingUpdateCodeResponse response) {
        this.response = response;
    }
}
