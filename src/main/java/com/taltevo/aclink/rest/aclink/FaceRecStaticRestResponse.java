/*
 * Envelope that adds the FaceRecStaticResponse payload to the RestResponseBase fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Answer of /aclink/faceRecStatic.
 */
public class FaceRecStaticRestResponse extends RestResponseBase {
    /**
     * Null until set.
     */
    private FaceRecStaticResponse response;

    public FaceRecStaticResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecStaticResponse response) {
        this.response = response;
    }
}
