// Stand-in for the communicationhall module's screen CommunicationHallActivity; the router is its only caller here.
package com.taltevo.android.vendor.modual.communicationhall;

public class CommunicationHallActivity extends android.app.Activity {}
