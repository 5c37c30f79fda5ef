// Stand-in for the resourcereservation module's screen ResourceTransferPageFragment; the router is its only caller here.
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

public class ResourceTransferPageFragment extends androidx.fragment.app.Fragment {}
