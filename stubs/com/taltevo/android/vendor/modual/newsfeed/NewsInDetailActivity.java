// Stand-in for the newsfeed module's screen NewsInDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.newsfeed;

public class NewsInDetailActivity extends android.app.Activity {}
