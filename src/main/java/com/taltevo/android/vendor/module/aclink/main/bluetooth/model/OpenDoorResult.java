package com.taltevo.android.vendor.module.aclink.main.bluetooth.model;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.R;

/**
 * The outcome of a Bluetooth open: the lock's answer (0, 1, 2) or what went wrong on the phone's
 * side (negative codes); getResult is the text shown for it.
 */
public enum OpenDoorResult {
    SUCCESS(0, R.string.aclink_open_door_success),
    SUCCESS2(1, R.string.aclink_open_door_held_open),
    KEY_ERROR(2, R.string.aclink_open_door_key_error),
    CONNECT_FAILED(-1, R.string.aclink_open_door_connect_failed),
    TIMEOUT(-2, R.string.aclink_open_door_timeout);

    private final int code;
    private final int resId;

    OpenDoorResult(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return TaltevoApp.getContext().getString(resId);
    }

    public static OpenDoorResult fromCode(Integer code) {
        if (code != null) {
            for (OpenDoorResult result : values()) {
                if (result.code == code) {
                    return result;
                }
            }
        }
        return null;
    }
}
