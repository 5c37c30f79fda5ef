/*
 * No fields are declared, so toString prints {}.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormValueChangeRequestDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
