/*
 * Binds QR keys into pager pages; bindKey is shared with the detail screen, so both render a key
 * the same way. Binding fills the names, toggles the temporary-access label and draws the QR code
 * with ZXing into a bitmap sized to half the screen width.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

/** One pager page per QR key: its door, owner and code. */
class QRCodeGalleryAdapter(private val fragment: Fragment, private val list: List<Any?>) :
    RecyclerView.Adapter<QRCodeGalleryAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.aclink_item_qr_gallery, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Entries that are not a DoorAccessQRKeyDTO, nulls included, are skipped.
        val item = list[position] as? DoorAccessQRKeyDTO ?: return
        bindKey(holder.itemView, item)
    }

    companion object {
        /** Fills a view holding tv_door_name, tv_company_name, iv_qr and tv_temp_auth with the key. */
        @JvmStatic
        fun bindKey(view: View, item: DoorAccessQRKeyDTO) {
            // A null or blank display name falls back to doorName.
            view.findViewById<TextView>(R.id.tv_door_name).text =
                if (item.doorDisplayName.isNullOrBlank()) item.doorName else item.doorDisplayName
            view.findViewById<TextView>(R.id.tv_company_name).text = item.ownerName ?: ""
            // The label shows for any non-null authType other than FOREVER's code; a null type
            // hides it.
            view.findViewById<View>(R.id.tv_temp_auth).visibility =
                if (item.authType != null && item.authType != DoorAuthType.FOREVER.code) View.VISIBLE else View.GONE
            val qr = view.findViewById<ImageView>(R.id.iv_qr)
            // With no key, the image is cleared rather than encoding an empty string.
            if (item.qrCodeKey.isNullOrEmpty()) {
                qr.setImageDrawable(null)
            } else {
                // On a 1080 px wide screen, for example, the code is requested at 540 by 540.
                val size = view.resources.displayMetrics.widthPixels / 2
                val matrix = QRCodeWriter().encode(item.qrCodeKey, BarcodeFormat.QR_CODE, size, size)
                // The matrix's own size is used because ZXing may return one larger than
                // requested. Pixels are row-major, so with width 540, index 541 maps to x 1, y 1.
                val pixels = IntArray(matrix.width * matrix.height) {
                    if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
                }
                qr.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
            }
        }
    }
}
