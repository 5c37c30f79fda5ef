/*
 * Shows one QR key passed in as JSON. QRCodeGalleryAdapter.bindKey draws it straight into this
 * screen's view tree, and an intro text read from the "aclink" MMKV store under qrIntro is shown
 * with it.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeGalleryAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tencent.mmkv.MMKV

/** One QR key (handed over as JSON) with its code, and the QR intro the list cached. */
class QRCodeListDetailActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_qr_detail)
        setTitle(R.string.aclink_title_qr)
        val key = GsonHelper.fromJson(intent.getStringExtra(EXTRA_KEY), DoorAccessQRKeyDTO::class.java)
        // A missing or unparsable extra closes the screen before any view is filled.
        if (key == null) {
            finish()
            return
        }
        // Binding on the decor view needs this layout to carry the same ids as the gallery item.
        QRCodeGalleryAdapter.bindKey(window.decorView, key)
        val intro = MMKV.mmkvWithID("aclink").decodeString("qrIntro")
        findViewById<TextView>(R.id.tv_qr_intro).apply {
            text = intro
            // A null or empty intro hides the text view.
            visibility = if (intro.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val EXTRA_KEY = "key"

        @JvmStatic
        fun actionActivity(context: Context, keyJson: String) {
            context.startActivity(Intent(context, QRCodeListDetailActivity::class.java).putExtra(EXTRA_KEY, keyJson))
        }
    }
}
