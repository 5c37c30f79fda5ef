/*
 * Unlike most envelopes in this package, response holds the DoorAccessDTO itself rather than a
 * separate response class.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Answer of /aclink/getDoorAccessById: the door.
 */
public class GetDoorAccessByIdRestResponse extends RestResponseBase {
    private DoorAccessDTO response;

    public DoorAccessDTO getResponse() {
        return response;
    }

    public void setResponse(DoorAccessDTO response) {
        this.response = response;
    }
}
