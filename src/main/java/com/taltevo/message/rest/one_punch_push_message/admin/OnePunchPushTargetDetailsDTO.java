/*
 * Carries one page of push target details, together with the anchor for requesting the next page
 * and a total count.
 */
package com.taltevo.message.rest.one_punch_push_message.admin;

import java.util.List;

public class OnePunchPushTargetDetailsDTO {
	
	/**
	 * Boxed Long, so it can be left null.
	 */
	private Long nextPageAnchor;
	
	/**
	 * Set independently of targetDetails, so it may differ from the size of the current page's
	 * list.
	 */
	private Integer totalNum;
	
	private List<OnePunchPushTargetDetail> targetDetails;
	
	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public List<OnePunchPushTargetDetail> getTargetDetails() {
		return targetDetails;
	}

	public void setTargetDetails(List<OnePunchPushTargetDetail> targetDetails) {
		this.targetDetails = targetDetails;
	}
	
	

}
