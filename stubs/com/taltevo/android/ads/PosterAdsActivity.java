// Stand-in for the ads module's screen PosterAdsActivity; the router is its only caller here.
package com.taltevo.android.ads;

public class PosterAdsActivity extends android.app.Activity {}
