package com.taltevo.android.vendor.module.aclink.main.key.event;

/**
 * Posted on the EventBus when doors or keys changed, so the lists subscribed to it reload.
 */
public class UpdateEvent {
}
