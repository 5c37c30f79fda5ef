// Stand-in for the newsfeed module's screen NewsListActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.newsfeed;

public class NewsListActivity extends android.app.Activity {}
