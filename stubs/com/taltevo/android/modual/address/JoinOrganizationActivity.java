// Stand-in for the address module's screen JoinOrganizationActivity; the router is its only caller here.
package com.taltevo.android.modual.address;

public class JoinOrganizationActivity extends android.app.Activity {}
