// Stand-in for the support qrcode module's screen CaptureActivity; the router is its only caller here.
package com.taltevo.android.support.qrcode;

public class CaptureActivity extends android.app.Activity {}
