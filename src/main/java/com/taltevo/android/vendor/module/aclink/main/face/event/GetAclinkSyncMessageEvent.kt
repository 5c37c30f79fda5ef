package com.taltevo.android.vendor.module.aclink.main.face.event

/** Posted on EventBus when the server reports that a face photo failed to sync to the doors. */
class GetAclinkSyncMessageEvent
