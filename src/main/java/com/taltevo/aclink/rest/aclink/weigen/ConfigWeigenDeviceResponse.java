package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;
<<<<<<< HEAD

import java.util.List;

/**
 * The configuration of one door of a Weigen (Aclink500) controller, as QR codes shown to it.
 */
=======
import java.util.List;

>>>>>>> wt-model
public class ConfigWeigenDeviceResponse {
    private List<WeigenGroupQrDTO> groups;

    public List<WeigenGroupQrDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<WeigenGroupQrDTO> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
