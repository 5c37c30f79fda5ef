// Stand-in for the oa goodsreceive module's screen GoodsReceiveActivity; the router is its only caller here.
package com.taltevo.android.oa.goodsreceive.activity;

public class GoodsReceiveActivity extends android.app.Activity {}
