// Stand-in for the enterprisesettled module's screen BuildingActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.enterprisesettled;

public class BuildingActivity extends android.app.Activity {}
