package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One bucket of a statistics time axis: the count of one AclinkStatTypeEnum type from time on.
 */
public class DoorStatisticByTimeDTO {
    /**
     * Every field is boxed and may be null, and unboxing a null one throws NullPointerException.
     * statType must be null-checked before comparing it as a byte.
     */
    private Byte statType;
    private Long time;
    private Long count;

    public Byte getStatType() {
        return statType;
    }

    public void setStatType(Byte statType) {
        this.statType = statType;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
