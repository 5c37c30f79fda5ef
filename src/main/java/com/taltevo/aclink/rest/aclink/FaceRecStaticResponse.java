package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Face recognition entries and leaves of an owner over a time range: totals, regular (dtos) and temporary (tempDtos) counts per slot of the time axis, and the records, newest first.
 */
public class FaceRecStaticResponse {
    /**
     * enterTotal and leaveTotal are Long and may be null, and unboxing either without a check
     * throws.
     */
    private Long enterTotal;
    private Long leaveTotal;
    /**
     * enter and leave are separate objects, one per direction, so either can be null without the
     * other.
     */
    private DoorStatisticByTimeResponse enter;
    private DoorStatisticByTimeResponse leave;
    /**
     * records has no default, so it may be null rather than an empty list.
     */
    private List<FaceRecRecordDTO> records;

    public Long getEnterTotal() {
        return enterTotal;
    }

    public void setEnterTotal(Long enterTotal) {
        this.enterTotal = enterTotal;
    }

    public Long getLeaveTotal() {
        return leaveTotal;
    }

    public void setLeaveTotal(Long leaveTotal) {
        this.leaveTotal = leaveTotal;
    }

    public DoorStatisticByTimeResponse getEnter() {
        return enter;
    }

    public void setEnter(DoorStatisticByTimeResponse enter) {
        this.enter = enter;
    }

    public DoorStatisticByTimeResponse getLeave() {
        return leave;
    }

    public void setLeave(DoorStatisticByTimeResponse leave) {
        this.leave = leave;
    }

    public List<FaceRecRecordDTO> getRecords() {
        return records;
    }

    public void setRecords(List<FaceRecRecordDTO> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
