// Stand-in for the task module's screen TaskDetailActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.task.activity;

public class TaskDetailActivity extends android.app.Activity {}
