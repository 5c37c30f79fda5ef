package com.taltevo.parking.rest.parking;

/**
 * What a parking recharge order pays for: a monthly card or a temporary stay.
 */
public enum ParkingRechargeType {
    /**
     * Codes start at 1, so a rechargeType of 0 or null decodes to null.
     */
    MONTHLY((byte) 1, "月卡充值"),
    TEMPORARY((byte) 2, "临时车缴费");

    private Byte code;
    private String describe;

    ParkingRechargeType(Byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Null for a null or unknown code.
     */
    public static ParkingRechargeType fromCode(Byte code) {
        for (ParkingRechargeType v : ParkingRechargeType.values()) {
            // getCode is never null, so a null argument just ends in null.
            if (v.getCode().equals(code)) {
                return v;
            }
        }
        return null;
    }
}
