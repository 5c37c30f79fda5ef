// Stand-in for the park module's screen TempCardRechargeResultActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.park.activity;

public class TempCardRechargeResultActivity extends android.app.Activity {}
