// Stand-in for the group module's screen BroadcastDetailActivity; the router is its only caller here.
package com.taltevo.android.group;

public class BroadcastDetailActivity extends android.app.Activity {}
