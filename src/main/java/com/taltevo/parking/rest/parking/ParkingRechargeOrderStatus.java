/*
 * Five order states, each with a byte code from 0 to 4 and a text label. fromCode finds the state
 * for a code such as the one held in ParkingRechargeOrderDTO.status.
 */
package com.taltevo.parking.rest.parking;

/**
 * State of a parking recharge order.
 */
public enum ParkingRechargeOrderStatus {
    UNPAID((byte) 0, "待支付"),
    PAID((byte) 1, "已支付"),
    RECHARGED((byte) 2, "充值成功"),
    FAILED((byte) 3, "充值失败"),
    REFUNDED((byte) 4, "已退款");

    private Byte code;
    private String description;

    ParkingRechargeOrderStatus(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null for a null or unknown code.
     */
    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        for (ParkingRechargeOrderStatus v : ParkingRechargeOrderStatus.values()) {
            // equals compares the boxed Bytes by value, so a Byte 3 read from JSON matches FAILED.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
