// Stand-in for the oa punch module's screen PunchActivity; the router is its only caller here.
package com.taltevo.android.oa.punch.activity;

public class PunchActivity extends android.app.Activity {}
