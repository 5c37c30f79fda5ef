// Stand-in for the user account module's screen LogonActivity; the router is its only caller here.
package com.taltevo.android.user.account;

public class LogonActivity extends android.app.Activity {}
