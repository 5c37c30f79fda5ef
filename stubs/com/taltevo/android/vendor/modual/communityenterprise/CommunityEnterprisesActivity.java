// Stand-in for the communityenterprise module's screen CommunityEnterprisesActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.communityenterprise;

public class CommunityEnterprisesActivity extends android.app.Activity {}
