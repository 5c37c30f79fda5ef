// Stand-in for the browser module's screen WebViewFragment; the router is its only caller here.
package com.taltevo.android.browser.ui;

public class WebViewFragment extends androidx.fragment.app.Fragment {}
