/*
 * Shows the detail of one key, starting from a DoorAuthLiteDTO that arrives as JSON.
 * setDoorAuthLiteDTO hands the DTO to KeyViewModel. The model's LiveData then fill the door and
 * owner names, the auth info rows, the remaining count and the temporary authorization button.
 * restResult moves UiProgress between loading, content and error, and a retry hands the stored DTO
 * in again. The list position picks one of four card backgrounds and, at the same index, the
 * gradient passed on to TempAuthorizeActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * One key: its door and owner, what it allows (KeyViewModel's key info from the server), the
 * openings left when counted, and temporary authorization when the key allows it.
 */
class MyKeyDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel: KeyViewModel by viewModels()
    private lateinit var mUiProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key_detail)
        // The DTO is parsed once here and used again by the temporary authorization button below.
        val dto = GsonHelper.fromJson(intent.getStringExtra(Constant.EXTRA_DATA), DoorAuthLiteDTO::class.java)
        // The position modulo 4 cycles through the four backgrounds: position 5 gives index 1, the
        // green one.
        val background = BACKGROUNDS[intent.getIntExtra(Constant.EXTRA_POSITION, 0) % 4]
        findViewById<View>(R.id.card).setBackgroundResource(background)
        // UiProgress covers the whole content view and swaps content_layout for its loading and
        // error states.
        mUiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), findViewById(R.id.content_layout))
        mUiProgress.loading()

        mViewModel.doorName.observe(this, Observer { findViewById<TextView>(R.id.tv_door_name).text = it })
        mViewModel.ownerName.observe(this, Observer { findViewById<TextView>(R.id.tv_company_name).text = it })
        mViewModel.restResult.observe(this, Observer {
            // A failure shows its exception's message, which may be null.
            if (it.isSuccess) mUiProgress.loadingSuccess() else mUiProgress.error(it.exceptionOrNull()?.message)
        })
        mViewModel.extraModel.observe(this, Observer { model ->
            val layout = findViewById<LinearLayout>(R.id.layout_auth_info)
            // The rows are rebuilt from scratch on each emission; clearing them first keeps them
            // from doubling. A null object list leaves the section empty.
            layout.removeAllViews()
            model.`object`?.forEach { info ->
                val row = LayoutInflater.from(this).inflate(R.layout.aclink_item_key_auth_info, layout, false)
                row.findViewById<TextView>(R.id.tv_title).text = info.title
                row.findViewById<TextView>(R.id.tv_content).text = info.content
                layout.addView(row)
            }
        })
        mViewModel.response.observe(this, Observer { response ->
            val remain = findViewById<TextView>(R.id.tv_remain_count)
            // The count is shown only when isAuthByCount is 1; a missing count reads as 0.
            remain.visibility = if (response?.isAuthByCount == 1.toByte()) View.VISIBLE else View.GONE
            remain.text = getString(R.string.aclink_open_remain_count, response?.openRemainCount ?: 0)
            // The button shows only when isSupportTempAuth is 1.
            findViewById<View>(R.id.btn_temp_auth).visibility =
                if (response?.isSupportTempAuth == 1.toByte()) View.VISIBLE else View.GONE
        })
        findViewById<View>(R.id.btn_temp_auth).setOnClickListener {
            // Uses the same position index as the background, so the visitor screen's header
            // matches this card; null DTO fields are passed as an empty string or 0.
            TempAuthorizeActivity.actionActivity(this, dto.hardwareId ?: "", dto.doorId ?: 0L, dto.doorName ?: "", GRADIENTS[intent.getIntExtra(Constant.EXTRA_POSITION, 0) % 4])
        }
        // The DTO is handed in after every observer above is registered.
        mViewModel.setDoorAuthLiteDTO(dto)
    }

    /**
     * Retry: return to loading and hand the stored DTO in again; nothing is sent if the model
     * holds none.
     */
    override fun todoAfterError() {
        mUiProgress.loading()
        mViewModel.getDoorAuthLiteDTO()?.let { mViewModel.setDoorAuthLiteDTO(it) }
    }

    override fun todoAfterEmpty() {}

    /**
     * A network block is retried the same way as an error.
     */
    override fun todoAfterNetworkBlocked() = todoAfterError()

    companion object {
        // Four backgrounds paired by index with GRADIENTS; both lists are read with the same
        // position modulo 4.
        private val BACKGROUNDS = listOf(R.drawable.aclink_bg_key_item_blue_flat_with_shadow, R.drawable.aclink_bg_key_item_green_flat_with_shadow,
            R.drawable.aclink_bg_key_item_purple_flat_with_shadow, R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
        private val GRADIENTS = listOf(R.drawable.aclink_shape_bg_gradient_dark, R.drawable.aclink_shape_bg_gradient_brown,
            R.drawable.aclink_shape_bg_gradient_grey, R.drawable.aclink_shape_bg_gradient_blue)

        fun actionActivity(context: Context, json: String, position: Int) {
            context.startActivity(Intent(context, MyKeyDetailActivity::class.java)
                .putExtra(Constant.EXTRA_DATA, json)
                .putExtra(Constant.EXTRA_POSITION, position))
        }
    }
}
