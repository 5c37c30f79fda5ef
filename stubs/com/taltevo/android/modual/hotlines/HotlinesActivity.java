// Stand-in for the hotlines module's screen HotlinesActivity; the router is its only caller here.
package com.taltevo.android.modual.hotlines;

public class HotlinesActivity extends android.app.Activity {}
