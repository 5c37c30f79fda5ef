/*
 * Shows a half-height panel titled with a person's name, parsed from JSON passed in the fragment
 * arguments, with a single finish button that closes it. onCreate parses the "data" argument into
 * the DTO, and createPanelTitleView then reads that DTO for the title, so the title depends on
 * onCreate having run first.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton
import timber.log.Timber

class FaceTimeoutPanelFragment : BasePanelHalfFragment() {

    companion object {
        /**
         * Packs the given bundle as the panel arguments together with this class's qualified name;
         * callers must put the DTO JSON under the key "data", because onCreate reads only that
         * key.
         */
        fun newBuilder(bundle: Bundle): Builder {
            return Builder()
                    .setPanelArguments(bundle)
                    .setPanelClassName(FaceTimeoutPanelFragment::class.java.name)
        }
    }

    private lateinit var facialRecognitionPhotoByUserDTO: FacialRecognitionPhotoByUserDTO
    private val communityViewModel: FaceCommunityViewModel by activityViewModels()

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_face_timeout_panel_fragment
    }

    override fun createPanelTitleView(): PanelTitleView {
        // A null ownerName gives an empty title rather than failing, but reading the lateinit DTO
        // before onCreate would throw.
        return PanelTitleView.Builder(requireActivity())
                .setTitle(facialRecognitionPhotoByUserDTO.ownerName ?: "")
                .createTitleView()
    }

    override fun initViews() {
        requireView().findViewById<MaterialButton>(R.id.btn_finish)
                .setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View) {
                        // Finishing just dismisses the panel; nothing is sent back to the view
                        // model or the caller.
                        closeDialog()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key falls back to an empty string, so the parse call always
        // gets a non-null input.
        val data = arguments?.getString("data") ?: ""
        facialRecognitionPhotoByUserDTO = GsonHelper.fromJson(data, FacialRecognitionPhotoByUserDTO::class.java)
        Timber.i(arguments?.toString())
        Timber.i(data)
    }

    /**
     * Showing and hiding need no extra work here, so both are empty overrides.
     */
    override fun show() {}

    override fun hide() {}
}
