package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

/**
 * One configuration QR code of a Weigen (Aclink500) controller.
 */
public class WeigenGroupQrDTO {

    /**
     * Content to show as a QR code; this class draws nothing itself.
     */
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
