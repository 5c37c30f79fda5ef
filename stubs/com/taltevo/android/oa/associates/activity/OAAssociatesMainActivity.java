// Stand-in for the oa associates module's screen OAAssociatesMainActivity; the router is its only caller here.
package com.taltevo.android.oa.associates.activity;

public class OAAssociatesMainActivity extends android.app.Activity {}
