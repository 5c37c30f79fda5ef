/*
 * Response object pairing a user ID with two lists of message sequence numbers, split into a
 * deletion set and a retention set.
 */
package com.taltevo.message.rest.messaging.message;

import java.util.List;

//检查用户的消息哪些应删除、哪些应保留
public class UserCheckInvalidMessageResponse {
    private Long userId; //当前用户ID
    private List<Long> invalidMsgSeqs; //这些消息应该被删除
    private List<Long> validMsgSeqs;  //这些消息应该保留

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Long> getInvalidMsgSeqs() {
        return invalidMsgSeqs;
    }

    /**
     * Nothing here checks that the two lists are disjoint or non-null.
     */
    public void setInvalidMsgSeqs(List<Long> invalidMsgSeqs) {
        this.invalidMsgSeqs = invalidMsgSeqs;
    }

    public List<Long> getValidMsgSeqs() {
        return validMsgSeqs;
    }

    public void setValidMsgSeqs(List<Long> validMsgSeqs) {
        this.validMsgSeqs = validMsgSeqs;
    }
}
