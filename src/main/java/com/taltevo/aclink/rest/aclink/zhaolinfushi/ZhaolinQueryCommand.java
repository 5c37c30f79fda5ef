/*
 * Paging and sorting parameters for a list query: page size, current page, sort field and
 * direction, a filter string, an Append string and a total count, all stored unchecked.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZhaolinQueryCommand {
    private Integer PageSize; // 每页数量
    private Integer CurrentPage; // 当前页码
    private String OrderBy; // ID,IcL1,IcR1,IcL2,IcR2,IcL3,IcR3   按哪个字段排序
    /**
     * Boolean wrapper: true ascending, false descending, and null is also possible.
     */
    private Boolean OrderType; // 升序 True 降序 False
    /**
     * Only this field is lowercase; its accessors are getWhere and setWhere.
     */
    private String where; // 筛选条件 key value 模式
    private String Append;
    private Integer TotalCount;

    public Integer getPageSize() {
        return PageSize;
    }

    /**
     * No range check, so zero, negative or null page sizes pass through unchanged.
     */
    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public Integer getCurrentPage() {
        return CurrentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        CurrentPage = currentPage;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public Boolean getOrderType() {
        return OrderType;
    }

    public void setOrderType(Boolean orderType) {
        OrderType = orderType;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getAppend() {
        return Append;
    }

    public void setAppend(String append) {
        Append = append;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    /**
     * JSON form of the command via JsonHelper.
     */
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
