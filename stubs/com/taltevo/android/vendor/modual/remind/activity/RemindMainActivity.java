// Stand-in for the remind module's screen RemindMainActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.remind.activity;

public class RemindMainActivity extends android.app.Activity {}
