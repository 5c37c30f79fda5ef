package com.taltevo.android.vendor.module.aclink.main.face

import android.os.CountDownTimer
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R

/** Bounds a resync: when no result has cancelled it in time, the progress ends and the button is usable again. */
internal class FaceSyncCountDownTimer(
    private val activity: FaceSyncActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Only the end matters, so ticks do nothing.
     */
    override fun onTick(millisUntilFinished: Long) {}

    /**
     * Undoes the progress and the STATE_SUBMITTING that SyncDialogClickListener set.
     */
    override fun onFinish() {
        activity.hideProgress()
        activity.findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(SubmitMaterialButton.STATE_NORMAL)
    }
}
