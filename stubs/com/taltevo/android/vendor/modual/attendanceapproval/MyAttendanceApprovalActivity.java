// Stand-in for the attendanceapproval module's screen MyAttendanceApprovalActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.attendanceapproval;

public class MyAttendanceApprovalActivity extends android.app.Activity {}
