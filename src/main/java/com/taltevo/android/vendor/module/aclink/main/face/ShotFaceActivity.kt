/*
 * Gets a face photo and registers it in two server steps. A button launches the camera app or a
 * content picker. onActivityResult turns the answer into bytes, and upload sends them through
 * FaceDataRepository. The returned uri and url go to SetPhotoViewModel, whose result, observed in
 * onCreate, ends the flow. Progress is shown when the upload starts and hidden at whichever step
 * ends it: an upload failure, or the view model's success or failure.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SetPhotoViewModel
import com.tencent.mmkv.MMKV
import java.io.ByteArrayOutputStream

/**
 * Takes a face photo with the camera app, or picks one, uploads it and sets it as the user's
 * face photo in the current community. On success the face screens reload and this one closes
 * with RESULT_OK.
 */
class ShotFaceActivity : BaseFragmentActivity() {

    companion object {
        /**
         * The two request codes tell onActivityResult whether to read a camera bitmap or a picked
         * file.
         */
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_PICK = 2

        @JvmStatic
        fun actionActivity(context: Context?) {
            context?.startActivity(Intent(context, ShotFaceActivity::class.java))
        }

        @JvmStatic
        fun actionActivityForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ShotFaceActivity::class.java), requestCode)
        }
    }

    /**
     * Scoped to this activity, so it lives across configuration changes.
     */
    private val viewModel by viewModels<SetPhotoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_shot_face)
        setTitle(R.string.aclink_face_shot)
        onClick(R.id.btn_shot) { startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA) }
        onClick(R.id.btn_pick) { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK) }
        // Observed once, with the activity as owner. Every setPhoto outcome, success or failure,
        // lands here.
        viewModel.getResult().observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                MMKV.mmkvWithID("aclink").encode("is_i_know", false)
                // Screens listening on the "refresh" bus event reload their face data.
                LiveEventBus.get<Any>("refresh").post("update")
                // Lets a caller that used actionActivityForResult tell success apart from backing
                // out.
                setResult(RESULT_OK)
                finish()
            } else {
                showWarningTopTip(result.exceptionOrNull()?.message ?: getString(R.string.aclink_face_upload_fail))
            }
        }
    }

    /**
     * Routes a button press to its action through MildClickListener.
     */
    private fun onClick(id: Int, action: () -> Unit) = findViewById<View>(id).setOnClickListener(object : MildClickListener() {
        override fun onMildClick(v: View?) = action()
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty answer ends the flow quietly: no progress is shown and nothing is
        // uploaded.
        if (resultCode != RESULT_OK || data == null) return
        val jpeg = when (requestCode) {
            // Without EXTRA_OUTPUT the camera app hands back its picture as a bitmap.
            REQUEST_CAMERA -> (data.extras?.get("data") as? Bitmap)?.let {
                // The camera's bitmap is JPEG-encoded at quality 90 out of 100.
                ByteArrayOutputStream().apply { it.compress(Bitmap.CompressFormat.JPEG, 90, this) }.toByteArray()
            }
            // The picked file's bytes are read as stored, without re-encoding. openInputStream can
            // return null, and that case falls through to the return below.
            REQUEST_PICK -> data.data?.let { uri -> contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            else -> null
        } ?: return
        // This point is reached only with bytes from a known request code.
        upload(jpeg)
    }

    private fun upload(jpeg: ByteArray) {
        showProgress()
        // Each upload has its own LiveData, observed for the activity's lifetime.
        FaceDataRepository.uploadFacePhoto(this, jpeg).observe(this) { result ->
            val uploaded = result.getOrNull()?.response
            if (uploaded != null) {
                // The progress stays on. The view model's result, handled in onCreate, hides it.
                viewModel.setPhoto(uploaded.uri, uploaded.url)
            } else {
                hideProgress()
                // The server's error text is preferred. The generic upload failure text is used
                // only when there is no message.
                showWarningTopTip(result.exceptionOrNull()?.message ?: getString(R.string.aclink_face_upload_fail))
            }
        }
    }
}
