// Stand-in for the park module's screen ParkMainActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.park.activity;

public class ParkMainActivity extends android.app.Activity {}
