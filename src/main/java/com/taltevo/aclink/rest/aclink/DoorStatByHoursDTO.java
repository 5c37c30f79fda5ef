/*
 * Holds no fields; toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorStatByHoursDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
