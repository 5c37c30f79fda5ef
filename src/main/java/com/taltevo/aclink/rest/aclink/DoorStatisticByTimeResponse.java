/*
 * Carries two separate lists of per-time door statistics, dtos and tempDtos, in one response. Its
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DoorStatisticByTimeResponse {

    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> dtos;

    @ItemType(DoorStatisticByTimeDTO.class)
    private List<DoorStatisticByTimeDTO> tempDtos;

    /**
     * Both lists stay null until their setters run, so callers of getDtos or getTempDtos must
     * handle null.
     */
    public DoorStatisticByTimeResponse() {

    }

    public List<DoorStatisticByTimeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<DoorStatisticByTimeDTO> dtos) {
        this.dtos = dtos;
    }

    public List<DoorStatisticByTimeDTO> getTempDtos() {
        return tempDtos;
    }

    public void setTempDtos(List<DoorStatisticByTimeDTO> tempDtos) {
        this.tempDtos = tempDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
