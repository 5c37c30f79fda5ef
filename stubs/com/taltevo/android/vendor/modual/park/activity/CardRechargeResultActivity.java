// Stand-in for the park module's screen CardRechargeResultActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.park.activity;

public class CardRechargeResultActivity extends android.app.Activity {}
