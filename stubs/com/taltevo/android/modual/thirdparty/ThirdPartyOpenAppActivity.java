// Stand-in for the thirdparty module's screen ThirdPartyOpenAppActivity; the router is its only caller here.
package com.taltevo.android.modual.thirdparty;

public class ThirdPartyOpenAppActivity extends android.app.Activity {}
