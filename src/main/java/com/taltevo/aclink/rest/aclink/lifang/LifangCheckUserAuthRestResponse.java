/*
 * Reply whose payload is a bare Byte code rather than a wrapper object; it is null when absent, so
 * unbox carefully.
 */
package com.taltevo.aclink.rest.aclink.lifang;

import com.taltevo.rest.RestResponseBase;

public class LifangCheckUserAuthRestResponse extends RestResponseBase {
    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
