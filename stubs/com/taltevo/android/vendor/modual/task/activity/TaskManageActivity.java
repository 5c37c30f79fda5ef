// Stand-in for the task module's screen TaskManageActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.task.activity;

public class TaskManageActivity extends android.app.Activity {}
