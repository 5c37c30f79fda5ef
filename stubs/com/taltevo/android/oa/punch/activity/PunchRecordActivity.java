// Stand-in for the oa punch module's screen PunchRecordActivity; the router is its only caller here.
package com.taltevo.android.oa.punch.activity;

public class PunchRecordActivity extends android.app.Activity {}
