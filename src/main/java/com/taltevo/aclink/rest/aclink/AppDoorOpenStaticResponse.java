package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * App door openings of an owner over a time range: the total, by regular (perm) and temporary authorization, by method (Bluetooth, QR code, remote), and per slot of the time axis. The names are those of AclinkStatTypeEnum.
 */
public class AppDoorOpenStaticResponse {
    /**
     * Each counter is boxed, so one never set stays null. Unboxing it, as in openTotal - permOpen,
     * throws NullPointerException.
     */
    private Long openTotal;
    private Long permOpen;
    private Long tempOpen;
    private Long btOpen;
    private Long qrOpen;
    private Long remoteOpen;
    /**
     * byTime holds the per-slot series and may be null independently of the totals.
     */
    private DoorStatisticByTimeResponse byTime;

    public Long getOpenTotal() {
        return openTotal;
    }

    public void setOpenTotal(Long openTotal) {
        this.openTotal = openTotal;
    }

    public Long getPermOpen() {
        return permOpen;
    }

    public void setPermOpen(Long permOpen) {
        this.permOpen = permOpen;
    }

    public Long getTempOpen() {
        return tempOpen;
    }

    public void setTempOpen(Long tempOpen) {
        this.tempOpen = tempOpen;
    }

    public Long getBtOpen() {
        return btOpen;
    }

    public void setBtOpen(Long btOpen) {
        this.btOpen = btOpen;
    }

    public Long getQrOpen() {
        return qrOpen;
    }

    public void setQrOpen(Long qrOpen) {
        this.qrOpen = qrOpen;
    }

    public Long getRemoteOpen() {
        return remoteOpen;
    }

    public void setRemoteOpen(Long remoteOpen) {
        this.remoteOpen = remoteOpen;
    }

    public DoorStatisticByTimeResponse getByTime() {
        return byTime;
    }

    public void setByTime(DoorStatisticByTimeResponse byTime) {
        this.byTime = byTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
