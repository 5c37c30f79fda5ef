// Stand-in for the main module's screen ActivitiesScrollableTabFragment; the router is its only caller here.
package com.taltevo.android.vendor.main.fragment;

public class ActivitiesScrollableTabFragment extends androidx.fragment.app.Fragment {}
