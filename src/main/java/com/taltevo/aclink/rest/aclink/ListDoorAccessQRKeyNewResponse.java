/*
 * One page of QR keys: wgMixKey and mixKey as single DoorAccessQRKeyDTO entries, topKeys and keys
 * as lists of the same type, a qrIntro text and nextAnchor for the page after.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListDoorAccessQRKeyNewResponse {
    /**
     * wgMixKey and mixKey sit outside the lists, so code that walks only topKeys and keys skips
     * them; either can be null.
     */
    private DoorAccessQRKeyDTO wgMixKey;
    private DoorAccessQRKeyDTO mixKey;
    /**
     * topKeys and keys share the element type of the single keys, so one renderer can handle all
     * four.
     */
    private List<DoorAccessQRKeyDTO> topKeys;
    private List<DoorAccessQRKeyDTO> keys;
    private String qrIntro;
    /**
     * Named nextAnchor here, while ListDoorAccessQRKeyNewCommand calls its input pageAnchor.
     */
    private Long nextAnchor;

    public DoorAccessQRKeyDTO getWgMixKey() {
        return wgMixKey;
    }

    public void setWgMixKey(DoorAccessQRKeyDTO wgMixKey) {
        this.wgMixKey = wgMixKey;
    }

    public DoorAccessQRKeyDTO getMixKey() {
        return mixKey;
    }

    public void setMixKey(DoorAccessQRKeyDTO mixKey) {
        this.mixKey = mixKey;
    }

    public List<DoorAccessQRKeyDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAccessQRKeyDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public List<DoorAccessQRKeyDTO> getKeys() {
        return keys;
    }

    public void setKeys(List<DoorAccessQRKeyDTO> keys) {
        this.keys = keys;
    }

    public String getQrIntro() {
        return qrIntro;
    }

    public void setQrIntro(String qrIntro) {
        this.qrIntro = qrIntro;
    }

    public Long getNextAnchor() {
        return nextAnchor;
    }

    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
