/*
 * Lists occupancy states, each with a Byte code and a Chinese label, plus ERRORSTATUS (-1) as a
 * fallback; lookups go by code or by label.
 */
package com.taltevo.rest.address;

public enum SpaceStationStatus {

    ERRORSTATUS((byte) -1,"无效状态"),
    LIVING((byte) 1, "自用"),
    RENT((byte) 2, "已租"),
    FREE((byte) 3, "待租"),
    OCCUPIED((byte) 6, "已预订"),
    SIGNEDUP((byte) 7, "待签约"),
    WAITINGROOM((byte) 8, "待接房");

    /**
     * Codes skip 4 and 5, so fromCode resolves those values to null.
     */
    private Byte code;
    private String desc;
    SpaceStationStatus(Byte code,String desc){
        this.code = code;
        this.desc = desc;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static SpaceStationStatus fromCode(Byte code){
        if(code != null){
            for(SpaceStationStatus status : SpaceStationStatus.values()){
                // Unboxes both sides so the comparison is by value, e.g. code 6 returns OCCUPIED.
                if(status.code.byteValue() == code.byteValue()){
                    return status;
                }
            }
        }
        return null;
    }

    public static SpaceStationStatus fromDesc(String desc){
        if(desc != null && !desc.isEmpty()){
            for(SpaceStationStatus status : SpaceStationStatus.values()){
                if(status.desc.equals(desc)){
                    return status;
                }
            }
        }
        // Unlike fromCode, a null, empty or unknown label falls back to ERRORSTATUS rather than
        // null, so callers always get a constant.
        return SpaceStationStatus.ERRORSTATUS;
    }
}
