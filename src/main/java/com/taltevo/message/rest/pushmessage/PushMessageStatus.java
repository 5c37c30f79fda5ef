/*
 * Pairs each push-message status with an int code and resolves a code back to its status.
 */
package com.taltevo.message.rest.pushmessage;

public enum  PushMessageStatus {
    /*消息状态：0 ready, 1 finished, 2 processing*/
    Processing(2), Finished(1), Ready(0);

    private int code;

    private PushMessageStatus(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    public static PushMessageStatus fromCode(int code){
        for(PushMessageStatus m : PushMessageStatus.values()) {
            if(m.getCode() == code) {
                return m;
            }
        }
        return null;
    }
}
