// Stand-in for the forum module's screen PostEditorActivity; the router is its only caller here.
package com.taltevo.android.forum.activity;

public class PostEditorActivity extends android.app.Activity {}
