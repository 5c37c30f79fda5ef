package com.taltevo.message.rest.messaging;

/**
 * Kind of object a system message is about, which tells the client what page to show.
 */
public enum MetaObjectType {
    /**
     * Codes are dotted strings that fromCode matches exactly, case included; "Group.member.delete"
     * gives null.
     */
    ENTERPRISE_AGREE_TO_JOIN("enterprise.agreeToJoin"),
    ENTERPRISE_LEAVE_THE_JOB("enterprise.leaveTheJob"),
    GROUP_INVITE_TO_JOIN_FREE("group.inviteToJoin.free"),
    GROUP_MEMBER_DELETE("group.member.delete"),
    MESSAGE_BADGE_UPDATE("message.badge.update"),
    GROUP_TALK_DISSOLVED("group.talk.dissolved");

    private String code;

    MetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static MetaObjectType fromCode(String code) {
        for (MetaObjectType v : MetaObjectType.values()) {
            // getCode is never null, so a null code falls through to null.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
