// Stand-in for the resourcereservation module's screen ResourceReserveActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.resourcereservation.activity;

public class ResourceReserveActivity extends android.app.Activity {}
