/*
 * Response wrapper that holds one BadgeCounterResultDTO, and toString hands the wrapper to
 * StringHelper.toJsonString. The field is package-private, so code in the same package can set it
 * directly.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

public class BadgeCounterResponse {

    BadgeCounterResultDTO dto;

    public BadgeCounterResultDTO getDto() {
        return dto;
    }

    public void setDto(BadgeCounterResultDTO dto) {
        this.dto = dto;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
