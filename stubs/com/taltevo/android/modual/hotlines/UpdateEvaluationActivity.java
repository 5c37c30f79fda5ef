// Stand-in for the hotlines module's screen UpdateEvaluationActivity; the router is its only caller here.
package com.taltevo.android.modual.hotlines;

public class UpdateEvaluationActivity extends android.app.Activity {}
