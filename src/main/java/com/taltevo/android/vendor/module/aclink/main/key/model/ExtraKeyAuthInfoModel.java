package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;

import java.util.List;

/**
 * The rows (title and content) that describe what a key allows, in display order.
 */
public class ExtraKeyAuthInfoModel {
    /**
     * Null until setObject is called. The setter keeps the given list itself, not a copy.
     */
    private List<KeyAuthInfoDTO> object;

    public List<KeyAuthInfoDTO> getObject() {
        return object;
    }

    public void setObject(List<KeyAuthInfoDTO> object) {
        this.object = object;
    }
}
