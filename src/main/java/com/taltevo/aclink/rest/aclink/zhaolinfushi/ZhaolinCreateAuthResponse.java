/*
 * Wraps a reply as a state object plus a single model and a list of models, set independently, and
 * prints them as JSON.
 */
package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

import java.util.List;

public class ZhaolinCreateAuthResponse {
    private ZhaolinStateDTO State;
    private ZhaolinModelDTO Model;
    /**
     * Model and Models are independent; nothing here keeps them consistent or requires either one.
     */
    private List<ZhaolinModelDTO> Models;


    public ZhaolinStateDTO getState() {
        return State;
    }

    public void setState(ZhaolinStateDTO state) {
        State = state;
    }

    public ZhaolinModelDTO getModel() {
        return Model;
    }

    public void setModel(ZhaolinModelDTO model) {
        Model = model;
    }

    public List<ZhaolinModelDTO> getModels() {
        return Models;
    }

    public void setModels(List<ZhaolinModelDTO> models) {
        Models = models;
    }
    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
