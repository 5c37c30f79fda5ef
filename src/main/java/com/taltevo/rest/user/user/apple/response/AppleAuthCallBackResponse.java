/*
 * Response holder that pairs a byte flag with a nested AppleAuthBindPhoneResponse. It has no
 * logic, and both fields stay null until set.
 */
package com.taltevo.rest.user.user.apple.response;

public class AppleAuthCallBackResponse {

    /**
     * The flag is a boxed Byte, so an unset value can be told apart from 0.
     */
    private Byte appleAccountBindPhoneFlag;

    private AppleAuthBindPhoneResponse appleAuthBindPhoneResponse;

    public Byte getAppleAccountBindPhoneFlag() {
        return appleAccountBindPhoneFlag;
    }

    public void setAppleAccountBindPhoneFlag(Byte appleAccountBindPhoneFlag) {
        this.appleAccountBindPhoneFlag = appleAccountBindPhoneFlag;
    }

    public AppleAuthBindPhoneResponse getAppleAuthBindPhoneResponse() {
        return appleAuthBindPhoneResponse;
    }

    public void setAppleAuthBindPhoneResponse(AppleAuthBindPhoneResponse appleAuthBindPhoneResponse) {
        this.appleAuthBindPhoneResponse = appleAuthBindPhoneResponse;
    }
}
