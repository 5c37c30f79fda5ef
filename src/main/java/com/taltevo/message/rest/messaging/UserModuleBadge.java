/*
 * Groups a user's list of ModuleBadge entries with the user id and an update time, and toString
 * goes through StringHelper.toJsonString.
 */
package com.taltevo.message.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UserModuleBadge {
    private Long userId;

    private List<ModuleBadge> badgeList;

    private Long updateTime;

    /**
     * The no-arg constructor leaves all three fields null.
     */
    public UserModuleBadge() {
    }

    /**
     * Sets only the badge list, so userId and updateTime stay null until they are set.
     */
    public UserModuleBadge(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }

    /**
     * Sets all three fields. The list is stored as passed rather than copied, so later changes to
     * it show here.
     */
    public UserModuleBadge(Long userId, List<ModuleBadge> badgeList, Long updateTime) {
        this.userId = userId;
        this.badgeList = badgeList;
        this.updateTime = updateTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<ModuleBadge> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(List<ModuleBadge> badgeList) {
        this.badgeList = badgeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
