// Stand-in for the oa contacts module's screen OAContactsActivity; the router is its only caller here.
package com.taltevo.android.oa.contacts.activity;

public class OAContactsActivity extends android.app.Activity {}
