package com.taltevo.message.rest.messaging;

public enum WxMessageRouter {
    DEFAULT_ROUTER("zl://default/index"),
    FORUM_ROUTER("zl://post/detail"),
    ANNOUNCEMENT_ROUTER("zl://bulletin/detail"),
    WORK_FLOW_INDEX("zl://workflow/index"),
    WORK_FLOW_DETAIL("zl://workflow/detail"),
    RENTALV2_ROUTER("zl://resource-reservation/detail"),
    CLOUDPRINT_ROUTER("zl://cloud-print/detail"),
    ENTERPRISE_APPLY_ROUTER("zl://enterprise/member-apply"),
    FAMILY_APPLY_ROUTER("zl://family/member-apply"),
    PARKING_CARD_RECHARGE("zl://parking/card-recharge"),
    ACTIVITY_DETAIL("zl://activity/detail"),
    ACTIVITY_ENROLL_DETAIL("zl://activity/enroll-detail"),
    PARKING_ORDER_DETAIL("zl://parking/detail");
    
    private String code;

    private WxMessageRouter(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
    /**
     * Exact, case-sensitive match, so null or an unknown code returns null.
     */
    public static WxMessageRouter fromCode(String code) {
        for(WxMessageRouter r : WxMessageRouter.values()) {
            if(r.code.equals(code)) {
                return r;
            }
        }
        
        return null;
    }

    public static WxMessageRouter checkCode(String code) {
        for(WxMessageRouter r : WxMessageRouter.values()) {
            if(code.contains(r.getCode())) {
                return r;
            }
        }

        return null;
    }
}
