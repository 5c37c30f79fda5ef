// Stand-in for the servicealliance module's screen NewServiceAllianceFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.servicealliance.fragment;

public class NewServiceAllianceFragment extends androidx.fragment.app.Fragment {}
