package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Activates a third-party (Moredian) face device.
 */
public class ThirdPartActivingCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
