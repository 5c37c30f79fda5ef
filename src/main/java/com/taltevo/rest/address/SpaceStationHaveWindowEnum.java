/*
 * A yes/no flag stored as string codes "1" and "0" with Chinese labels; fromCode and fromDesc
 * resolve either form back to a constant and return null when nothing matches.
 */
package com.taltevo.rest.address;

public enum SpaceStationHaveWindowEnum {

    HAVE_WINDOW("1","是"),
    NO_WINDOW("0","否");

    private String code;
    private String desc;
    SpaceStationHaveWindowEnum(String code, String desc){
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
     * Matching uses String.equals, so " 1" or "01" find nothing; null returns null without
     * looping.
     */
    public static SpaceStationHaveWindowEnum fromCode(String code){
        if(code != null){
            for(SpaceStationHaveWindowEnum sshwe : SpaceStationHaveWindowEnum.values()){
                if(sshwe.code.equals(code)){
                    return sshwe;
                }
            }
        }
        return null;
    }

    /**
     * Null or empty descriptions return null before any comparison, and a label must match
     * exactly.
     */
    public static SpaceStationHaveWindowEnum fromDesc(String desc){
        if(desc != null && !desc.isEmpty()){
            for(SpaceStationHaveWindowEnum sshwe : SpaceStationHaveWindowEnum.values()){
                if(sshwe.desc.equals(desc)){
                    return sshwe;
                }
            }
        }
        return null;
    }
}
