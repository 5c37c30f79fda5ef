package com.taltevo.aclink.rest.aclink.yunding;

import com.taltevo.util.StringHelper;

public class CheckCodeResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
