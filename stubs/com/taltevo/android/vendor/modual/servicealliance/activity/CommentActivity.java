// Stand-in for the servicealliance module's screen CommentActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.servicealliance.activity;

public class CommentActivity extends android.app.Activity {}
