// Stand-in for the newsflash module's screen NewsFlashListActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.newsflash;

public class NewsFlashListActivity extends android.app.Activity {}
