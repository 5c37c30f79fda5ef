// Stand-in for the park module's screen CardRechargeRouterActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.park.activity;

public class CardRechargeRouterActivity extends android.app.Activity {}
