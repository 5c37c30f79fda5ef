/*
 * Declares no fields, so StringHelper prints it as {}.
 */
package com.taltevo.rest.user.user.apple.response;

import com.taltevo.util.StringHelper;

public class AppleAuthBindPhoneResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
