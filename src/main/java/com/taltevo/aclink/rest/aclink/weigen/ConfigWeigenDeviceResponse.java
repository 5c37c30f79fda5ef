/*
 * Lists a controller's configuration QR codes as WeigenGroupQrDTO entries, one per code; the list
 * is null if the server sent none.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;
import java.util.List;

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
