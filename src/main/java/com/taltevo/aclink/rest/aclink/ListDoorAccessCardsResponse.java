/*
 * Door access cards as a single DoorAccessCardDTO list, with no anchor field for paging.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListDoorAccessCardsResponse {
    private List<DoorAccessCardDTO> doorAccessCards;

    public List<DoorAccessCardDTO> getDoorAccessCards() {
        return doorAccessCards;
    }

    public void setDoorAccessCards(List<DoorAccessCardDTO> doorAccessCards) {
        this.doorAccessCards = doorAccessCards;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
