// Stand-in for the remind module's screen RemindDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.remind.activity;

public class RemindDetailActivity extends android.app.Activity {}
