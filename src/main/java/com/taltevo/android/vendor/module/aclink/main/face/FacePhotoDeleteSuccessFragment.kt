/*
 * Shows the confirmation screen for a successful face photo deletion. Its only action is a button
 * that posts "update" on the LiveEventBus "refresh" channel, and any subscriber to that key reacts
 * to it.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.google.android.material.button.MaterialButton
import com.jeremyliao.liveeventbus.LiveEventBus

class FacePhotoDeleteSuccessFragment : BaseFragment() {
    private val viewModel: FaceViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face_photo_delete_success, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.btn_know).setOnClickListener(object:MildClickListener(){
            override fun onMildClick(v: View) {
                // This is a broadcast on the global "refresh" key, so every observer of that key
                // receives the "update" value, not just this screen's host.
                LiveEventBus.get<Any>("refresh").post("update")
            }
        })
    }
    
    companion object {
        @JvmStatic
        fun newInstance() = FacePhotoDeleteSuccessFragment()
    }
}
