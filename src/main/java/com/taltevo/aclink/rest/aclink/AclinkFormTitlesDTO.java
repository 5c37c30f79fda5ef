/*
 * A type with no fields, whose toString gives StringHelper's JSON of it.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkFormTitlesDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
