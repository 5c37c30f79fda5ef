// Stand-in for the resourcereservation module's screen OrderConfirmActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.resourcereservation.activity;

public class OrderConfirmActivity extends android.app.Activity {}
