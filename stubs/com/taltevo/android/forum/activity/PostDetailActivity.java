// Stand-in for the forum module's screen PostDetailActivity; the router is its only caller here.
package com.taltevo.android.forum.activity;

public class PostDetailActivity extends android.app.Activity {}
