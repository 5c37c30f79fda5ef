package com.taltevo.rest.payment;

/**
 * How an order was paid.
 */
public enum PaidTypeStatus {
    /**
     * Codes start at 1, so a paidType of 0 or null decodes to null.
     */
    WECHATPAY(1),
    ALIPAY(2),
    BALANCE(3);

    private Integer code;

    PaidTypeStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Null for a null or unknown code.
     */
    public static PaidTypeStatus fromCode(Integer code) {
        for (PaidTypeStatus v : PaidTypeStatus.values()) {
            // Integer.equals compares values, so any boxed 1, 2 or 3 matches.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
