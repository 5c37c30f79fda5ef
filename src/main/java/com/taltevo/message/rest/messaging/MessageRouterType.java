/*
 * Two router kinds, "noneRouter" and "haveRouter", with a lookup from string code to constant.
 */
package com.taltevo.message.rest.messaging;

public enum MessageRouterType {
    NONE_ROUTERE("noneRouter"), HAVE_ROUTER("haveRouter");

    private String code;

    private MessageRouterType(String code){
        this.code = code;
    }

    public String getCode(){
        return code;
    }

    /**
     * Exact, case-sensitive match in declaration order. Null or unknown text returns null, since
     * equals(null) on a constant's code is false.
     */
    public static MessageRouterType fromCode(String code){
        for (MessageRouterType tp: MessageRouterType.values()) {
            if(tp.code.equals(code)){
                return tp;
            }
        }

        return null;
    }
}
