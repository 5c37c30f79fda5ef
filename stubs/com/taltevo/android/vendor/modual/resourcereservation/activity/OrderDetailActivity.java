// Stand-in for the resourcereservation module's screen OrderDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.resourcereservation.activity;

public class OrderDetailActivity extends android.app.Activity {}
