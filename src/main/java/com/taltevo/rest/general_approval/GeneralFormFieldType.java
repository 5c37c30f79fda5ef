/*
 * Form kinds whose code is the same text as the constant name.
 */
package com.taltevo.rest.general_approval;

public enum GeneralFormFieldType {
    ASK_FOR_LEAVE("ASK_FOR_LEAVE"),
    CANCEL_FOR_LEAVE("CANCEL_FOR_LEAVE"),
    BUSINESS_TRIP("BUSINESS_TRIP"),
    OVERTIME("OVERTIME"),
    GO_OUT("GO_OUT"),
    ABNORMAL_PUNCH("ABNORMAL_PUNCH"),
    EMPLOY_APPLICATION("EMPLOY_APPLICATION"),
    DISMISS_APPLICATION("DISMISS_APPLICATION"),
    EXCHANGE("EXCHANGE");

    private String code;

    private GeneralFormFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches case-sensitively, so fromCode("OVERTIME") gives OVERTIME, while "overtime", null or
     * an unknown name give null where valueOf would throw.
     */
    public static GeneralFormFieldType fromCode(String code) {
        for (GeneralFormFieldType value : GeneralFormFieldType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
