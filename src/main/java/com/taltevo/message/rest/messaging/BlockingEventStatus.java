/*
 * Status values for a blocking event, each tied to a lower-case string code.
 */
package com.taltevo.message.rest.messaging;

public enum BlockingEventStatus {
    BLOCKING("blocking"), CONTINUTE("continute"), TIMEOUT("timeout"), ERROR("error");
    
    private String code;

    private BlockingEventStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
    /**
     * Linear scan with an exact, case-sensitive match, so "TIMEOUT" finds nothing. Null or an
     * unknown code returns null rather than throwing.
     */
    public static BlockingEventStatus fromCode(String code) {
        if(code != null) {
            for(BlockingEventStatus p : BlockingEventStatus.values()) {
                if(code.equals(p.code)) {
                    return p;
                }
            }
        }
        
        return null;
    }
}
