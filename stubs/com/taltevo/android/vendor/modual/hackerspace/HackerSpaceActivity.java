// Stand-in for the hackerspace module's screen HackerSpaceActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.hackerspace;

public class HackerSpaceActivity extends android.app.Activity {}
