// Stand-in for the ads module's screen VideoAdsActivity; the router is its only caller here.
package com.taltevo.android.ads;

public class VideoAdsActivity extends android.app.Activity {}
