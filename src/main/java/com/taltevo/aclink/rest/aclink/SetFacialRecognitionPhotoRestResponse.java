/*
 * The payload carries the AclinkPhotoStatus code in SetFacialRecognitionPhotoResponse.status; read
 * getResponse() and null-check it before use.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply to setting a face photo.
 */
public class SetFacialRecognitionPhotoRestResponse extends RestResponseBase {

    private SetFacialRecognitionPhotoResponse response;

    public SetFacialRecognitionPhotoResponse getResponse() {
        return response;
    }

    public void setResponse(SetFacialRecognitionPhotoResponse response) {
        this.response = response;
    }
}
