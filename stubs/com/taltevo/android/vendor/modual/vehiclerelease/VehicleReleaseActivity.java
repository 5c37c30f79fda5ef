// Stand-in for the vehiclerelease module's screen VehicleReleaseActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.vehiclerelease;

public class VehicleReleaseActivity extends android.app.Activity {}
