/*
 * Pairs the two workspace kinds with string codes "1" and "2" and Chinese labels, and resolves
 * either form back to its constant.
 */
package com.taltevo.rest.address;

public enum SpaceStationTypeEnum {

    INDEPENDENT_OFFICE("1","独立办公室"),
    OPEN_STATION("2","开放式工位");

    private String code;
    private String desc;

    SpaceStationTypeEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Exact String.equals match: "2" gives OPEN_STATION, while "3" or null give null.
     */
    public static SpaceStationTypeEnum fromCode(String code){
        if(code != null){
            for(SpaceStationTypeEnum sste : SpaceStationTypeEnum.values()){
                if(sste.code.equals(code)){
                    return sste;
                }
            }
        }
        return null;
    }

    /**
     * Null and empty labels short-circuit to null, and any other unmatched label also yields null,
     * unlike SpaceStationStatus.fromDesc.
     */
    public static SpaceStationTypeEnum fromDesc(String desc){
        if(desc != null && !desc.isEmpty()){
            for(SpaceStationTypeEnum sste : SpaceStationTypeEnum.values()){
                if(sste.desc.equals(desc)){
                    return sste;
                }
            }
        }
        return null;
    }

}
