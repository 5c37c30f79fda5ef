/*
 * Declares no fields, so StringHelper prints it as {}.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class BaseContractCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
