/*
 * Handles the confirm button of the resync dialog. It shows progress, sets the sync button to
 * submitting and starts the activity's count-down. It then sends SyncFailedFacialAuthCommand
 * through SyncViewModel and hands the result to a SyncDialogResultObserver built with this
 * listener.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SyncViewModel
import com.taltevo.rest.RestResponseBase

/**
 * Confirms the resync: asks the server to sync the photo again, shows progress under the
 * activity's count-down, and lets SyncDialogResultObserver check the outcome.
 */
internal class SyncDialogClickListener(val activity: FaceSyncActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.showProgress(activity.getString(R.string.aclink_face_syncing))
        activity.findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(SubmitMaterialButton.STATE_SUBMITTING)
        // If no result stops it, the timer's onFinish hides the progress and sets the button back
        // to normal.
        activity.timer.start()
        val cmd = SyncFailedFacialAuthCommand()
        // The photo id comes from the activity's intent and is 0 when the extra is missing.
        cmd.photoId = activity.intent.getLongExtra("photoId", 0)
        // The returned LiveData is cast to the type SyncDialogResultObserver observes. The cast is
        // not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (ViewModelProvider(activity).get(SyncViewModel::class.java)
            .syncFailedFacialAuth(activity, cmd) as LiveData<Result<RestResponseBase>>)
            .observe(activity, SyncDialogResultObserver(this))
    }
}
