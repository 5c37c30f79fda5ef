/*
 * Holds one camera label's id and name through plain getters and setters, and toString returns the
 * JSON text that StringHelper.toJsonString builds from the object.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkCameraLabelDTO {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
