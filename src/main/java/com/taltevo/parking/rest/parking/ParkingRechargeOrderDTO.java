/*
 * Bean for one parking recharge order, filled and read through plain getters and setters and
 * printed as JSON by toString. Its Byte and Integer code fields can be turned into constants with
 * the fromCode methods of ParkingRechargeType, ParkingRechargeOrderStatus, GorderPayType and
 * PaidTypeStatus. Each of those returns null for a code it doesn't know, so callers must handle
 * null.
 */
package com.taltevo.parking.rest.parking;

import com.taltevo.util.StringHelper;
import java.math.BigDecimal;

/**
 * One parking recharge order: a monthly card or a temporary stay, with its payment.
 * Times are epoch milliseconds.
 */
public class ParkingRechargeOrderDTO {

    /**
     * orderNo is numeric while bizOrderNo is a String, so the two can't be compared directly.
     */
    private Long orderNo;

    /**
     * Order number of the payment system.
     */
    private String bizOrderNo;

    /**
     * ParkingRechargeType code.
     */
    private Byte rechargeType;

    /**
     * ParkingRechargeOrderStatus code.
     */
    private Byte status;

    private String plateNumber;

    private String parkingLotName;

    /**
     * BigDecimal keeps the amount exact. Compare prices with compareTo, because equals also checks
     * scale, so 5.0 and 5.00 are not equal.
     */
    private BigDecimal price;

    /**
     * Months bought, for a monthly card.
     */
    private BigDecimal monthCount;

    /**
     * Either period bound may be null, so unbox startPeriod and endPeriod only after a null check.
     */
    private Long startPeriod;

    private Long endPeriod;

    /**
     * Minutes parked, for a temporary stay.
     */
    private Integer parkingTime;

    private Long paidTime;

    /**
     * GorderPayType code.
     */
    private Byte payMode;

    /**
     * PaidTypeStatus code.
     */
    private Integer paidType;

    /**
     * Phone of the customer service.
     */
    private String contact;

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public void setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
    }

    public Byte getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(Byte rechargeType) {
        this.rechargeType = rechargeType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(BigDecimal monthCount) {
        this.monthCount = monthCount;
    }

    public Long getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(Long startPeriod) {
        this.startPeriod = startPeriod;
    }

    public Long getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Long endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Integer getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public Long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(Long paidTime) {
        this.paidTime = paidTime;
    }

    /**
     * GorderPayType.fromCode reads this Byte: 0 gives PERSON_PAY, 1 gives ENTERPRISE_PAY, and
     * anything else or null gives null.
     */
    public Byte getPayMode() {
        return payMode;
    }

    public void setPayMode(Byte payMode) {
        this.payMode = payMode;
    }

    public Integer getPaidType() {
        return paidType;
    }

    /**
     * paidType is an Integer, unlike the Byte codes above, which matches
     * PaidTypeStatus.fromCode(Integer); for example, 2 gives ALIPAY.
     */
    public void setPaidType(Integer paidType) {
        this.paidType = paidType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Gson writes each non-null field under its Java name, so an order with only orderNo 5 and
     * price 12.50 prints {"orderNo":5,"price":12.50}.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
