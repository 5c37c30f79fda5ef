/*
 * Gathers door statistics for a single response: user and visitor counts labelled total, yesterday
 * and monthly, open counts grouped by hour, and a list of log entries. Each field is set and read
 * on its own, and nothing is derived from another field. toString serialises the whole object to
 * JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DoorStatsByNsIdResponse {

    //  累计用户数 = totalUsers
    private Long totalUsers;
    // 昨日操作用户数=userOpenYesterday
    private Long userOpenYesterday;
    // 本月累计操作用户数=userOpenMonthly
    private Long userOpenMonthly;
    @ItemType(DoorStatByHoursDTO.class)
    private List<DoorStatByHoursDTO> openTimesByHours;
    /**
     * The getters return the list references exactly as they were set, so a caller that changes a
     * returned list also changes this object.
     */
    @ItemType(AclinkLogDTO.class)
    private List<AclinkLogDTO> logs;

    /**
     * The visitor counts mirror the three user counts. Each is a boxed Long that stays null until
     * its setter runs, so unboxing it without a null check throws NullPointerException.
     */
    private Long visitorOpenYesterday;

    private Long visitorOpenMonthly;

    private Long totalVisitors;

    public Long getTotalVisitors() {
        return totalVisitors;
    }

    public void setTotalVisitors(Long totalVisitors) {
        this.totalVisitors = totalVisitors;
    }

    public Long getVisitorOpenYesterday() {
        return visitorOpenYesterday;
    }

    public void setVisitorOpenYesterday(Long visitorOpenYesterday) {
        this.visitorOpenYesterday = visitorOpenYesterday;
    }

    public Long getVisitorOpenMonthly() {
        return visitorOpenMonthly;
    }

    public void setVisitorOpenMonthly(Long visitorOpenMonthly) {
        this.visitorOpenMonthly = visitorOpenMonthly;
    }

    public Long getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(Long totalUsers) {
        this.totalUsers = totalUsers;
    }

    public Long getUserOpenYesterday() {
        return userOpenYesterday;
    }

    public void setUserOpenYesterday(Long userOpenYesterday) {
        this.userOpenYesterday = userOpenYesterday;
    }

    public Long getUserOpenMonthly() {
        return userOpenMonthly;
    }

    public void setUserOpenMonthly(Long userOpenMonthly) {
        this.userOpenMonthly = userOpenMonthly;
    }

    public List<DoorStatByHoursDTO> getOpenTimesByHours() {
        return openTimesByHours;
    }

    public void setOpenTimesByHours(List<DoorStatByHoursDTO> openTimesByHours) {
        this.openTimesByHours = openTimesByHours;
    }

    public List<AclinkLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<AclinkLogDTO> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
