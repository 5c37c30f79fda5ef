// Stand-in for the main module's screen InfoFlowFragment; the router is its only caller here.
package com.taltevo.android.vendor.main.fragment;

public class InfoFlowFragment extends androidx.fragment.app.Fragment {}
