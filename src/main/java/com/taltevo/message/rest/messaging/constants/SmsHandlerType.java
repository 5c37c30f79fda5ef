/*
 * Lists SMS handler kinds, each tied to a handler-name string, and looks a name string up to its
 * constant.
 */
package com.taltevo.message.rest.messaging.constants;

public enum SmsHandlerType {
    DEFAULT("BaseSmsHandler"),
    YZX("YZX"),
    YunPian("YunPian"),
    YouXunTong("YouXunTong"),
    JianMi("JianMi"),
    HuaweiA("HuaweiA"),
    HuaweiB("HuaweiB");

    private String handlerName;

    SmsHandlerType(String name) {
        this.handlerName = name;
    }

    public String getHandlerName() {
        return this.handlerName;
    }

    /**
     * The DEFAULT name "BaseSmsHandler" yields null, the same as an unknown or null name, so this
     * method never returns DEFAULT; other names must match exactly and case-sensitively, e.g.
     * "YunPian" gives YunPian.
     */
    public static SmsHandlerType fromCode(String code) {
        if (DEFAULT.getHandlerName().equals(code)) {
            return null;
        } else {
            for (SmsHandlerType type: SmsHandlerType.values()) {
                if (type.getHandlerName().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
