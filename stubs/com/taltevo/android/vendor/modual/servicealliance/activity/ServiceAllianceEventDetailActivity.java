// Stand-in for the servicealliance module's screen ServiceAllianceEventDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.servicealliance.activity;

public class ServiceAllianceEventDetailActivity extends android.app.Activity {}
