package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Handler
import androidx.lifecycle.Observer
import com.taltevo.rest.RestResponseBase

 internal class SyncDialogResultObserver(private val listener: SyncDialogClickListener) : Observer<Result<RestResponseBase>> {
    override fun onChanged(result: Result<RestResponseBase>) {
        if(result.isSuccess){
            // Handler() with no arguments binds to the calling thread's Looper, so this must run
            // on a thread that has one; LiveData observers run on the main thread. The status
            // query waits 10 seconds after a successful request, and is skipped once the screen is
            // gone; a failed result schedules nothing.
            Handler().postDelayed(Runnable {
                if (!listener.activity.isDestroyed) listener.activity.getSyncFailedFacialAuthStatus2()
            },10*1000)
        }
    }
}
