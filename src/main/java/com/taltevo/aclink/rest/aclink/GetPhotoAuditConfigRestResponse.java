/*
 * Envelope for GetPhotoAuditConfigResponse on top of the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetPhotoAuditConfigRestResponse extends RestResponseBase {
    private GetPhotoAuditConfigResponse response;

    public GetPhotoAuditConfigResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoAuditConfigResponse response) {
        this.response = response;
    }
}
