/*
 * Fixed set of string codes for meta object types, with a lookup that tells whether a given code
 * belongs to the set.
 */
package com.taltevo.message.rest.messaging;

import org.apache.commons.lang.StringUtils;

public enum AppFilterMetaObjectType {
    ENTERPRISE_AGREE_TO_JOIN("enterprise.agreeToJoin"),
    ENTERPRISE_LEAVE_THE_JOB("enterprise.leaveTheJob"),
    GROUP_INVITE_TO_JOIN_FREE("group.inviteToJoin.free"),
    GROUP_MEMBER_DELETE("group.member.delete"),
    
    MESSAGE_BADGE_UPDATE("message.badge.update"),
    
    GROUP_TALK_DISSOLVED("group.talk.dissolved");
    
    private String code;

    private AppFilterMetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
    /**
     * Returns true only on an exact, case-sensitive match with one of the codes. Null, empty or
     * whitespace-only input returns false without scanning. For example "group.member.delete"
     * gives true, while "Group.Member.Delete" gives false.
     */
    public static Boolean checkFilterMetaObjectType(String metaObjectType){
        if(StringUtils.isNotBlank(metaObjectType)){
            AppFilterMetaObjectType[] values = AppFilterMetaObjectType.values();
            for (AppFilterMetaObjectType appFilterMetaObjectType : values) {
                if(appFilterMetaObjectType.getCode().equals(metaObjectType)){
                    return true;
                }
            }
        }
        return false;
    };
}
