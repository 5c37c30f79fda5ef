// Stand-in for the mine module's screen EnrollOfMineActivity; the router is its only caller here.
package com.taltevo.android.modual.mine.fragment;

public class EnrollOfMineActivity extends android.app.Activity {}
