/*
 * Carries one page of change-request DTOs together with a page anchor and a total count; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListGeneralFormValueChangeRequestResponse {
    private List<GeneralFormValueChangeRequestDTO> requests;

    private Long pageAnchor;

    /**
     * Stored independently of requests, and nothing here keeps it in step with the list size; like
     * pageAnchor, this boxed field stays null until set.
     */
    private Integer totalNumber;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<GeneralFormValueChangeRequestDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<GeneralFormValueChangeRequestDTO> requests) {
        this.requests = requests;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }
}
