// Stand-in for the enterprisesettled module's screen EnterpriseSettledBaseActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.enterprisesettled;

public class EnterpriseSettledBaseActivity extends android.app.Activity {}
