// Stand-in for the workflow module's screen FlowCaseDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.workflow;

public class FlowCaseDetailActivity extends android.app.Activity {}
