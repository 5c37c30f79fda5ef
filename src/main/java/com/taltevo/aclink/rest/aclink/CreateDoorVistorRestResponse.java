/*
 * RestResponseBase reply whose response is one DoorAuthDTO, a record with door, holder, validity
 * and code fields.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CreateDoorVistorRestResponse extends RestResponseBase {
    private DoorAuthDTO response;

    public DoorAuthDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAuthDTO response) {
        this.response = response;
    }
}
