/*
 * Carries a batch of AclinkLogItem entries in one command. toString prints them as a JSON array,
 * or as {} when items is null.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class AclinkLogCreateCommand {
    private List<AclinkLogItem> items;

    public List<AclinkLogItem> getItems() {
        return items;
    }

    public void setItems(List<AclinkLogItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
