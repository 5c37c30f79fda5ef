// Stand-in for the activity module's screen ActivityDetailActivity; the router is its only caller here.
package com.taltevo.android.modual.activity.activity;

public class ActivityDetailActivity extends android.app.Activity {}
