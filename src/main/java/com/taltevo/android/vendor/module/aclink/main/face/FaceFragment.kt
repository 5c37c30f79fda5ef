/*
 * Shows the face-enrollment screen. A progress wrapper covers the content area while the
 * activity-shared view model loads, and the sync status code it publishes picks which status child
 * fragment fills that area. Load results drive the wrapper's success, network-blocked, no-network
 * and error states, and its retry callbacks call refresh again. Two event bus channels, "refresh"
 * and "timeout", let other code reload the data or force the timeout page. The wrapper is attached
 * in onViewCreated, before onActivityCreated registers the observers that use it.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusApplyDeleteFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusAuditingFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusDeletedFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotAuthFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotUploadedFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusTimeoutFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUnqualifiedFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUnqualifiedWithOldFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUploadedFragment
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import timber.log.Timber

class FaceFragment : BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance() = FaceFragment()
    }

    /**
     * Assigned in onViewCreated. The observers and retry callbacks read it, so they depend on
     * onViewCreated having run first.
     */
    private lateinit var mUiProgress: UiProgress

    /**
     * Scoped to the host activity, so the loaded result and status outlive this fragment's view
     * and are shared with anything else using the same activity scope.
     */
    private val mViewModel: FaceViewModel by activityViewModels()

    /**
     * Each status page is built on first use and then reused for the life of this FaceFragment.
     * UPLOAD_SUCCEED and DELETE_FAIL both map to the same uploadedFragment instance.
     */
    private val notUploadedFragment by lazy { FaceStatusNotUploadedFragment.newInstance() }
    private val uploadedFragment by lazy { FaceStatusUploadedFragment.newInstance() }
    private val auditingFragment by lazy { FaceStatusAuditingFragment.newInstance() }
    private val unqualifiedFragment by lazy { FaceStatusUnqualifiedFragment.newInstance() }
    private val unqualifiedWithOldFragment by lazy { FaceStatusUnqualifiedWithOldFragment.newInstance() }
    private val applyDeleteFragment by lazy { FaceStatusApplyDeleteFragment.newInstance() }
    private val timeoutFragment by lazy { FaceStatusTimeoutFragment.newInstance() }
    private val deletedFragment by lazy { FaceStatusDeletedFragment.newInstance() }
    private val notAuthFragment by lazy { FaceStatusNotAuthFragment.newInstance() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the default face title when there are no arguments or no "title" entry.
        val title = arguments?.getString("title", getString(R.string.aclink_title_face))  ?: getString(R.string.aclink_title_face)
        setTitle(title)

        mUiProgress = UiProgress(context, this).apply {
            // Root hosts the progress overlay and content is the container the status fragments
            // replace into. The screen starts in the loading state until the first result arrives.
            attach(requireView().findViewById<FrameLayout>(R.id.root), requireView().findViewById<FragmentContainerView>(R.id.content))
            loading()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts a load each time the view is created. The outcome arrives through the result and
        // syncStatus observers below.
        mViewModel.refresh(true)
        mViewModel.result.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                mUiProgress.loadingSuccess()
            } else {
                val exception = result.exceptionOrNull()
                Timber.i("%s, %s", exception?.message, exception?.cause?.message)
                // Failures that are not an HttpException log only and leave the progress state as
                // it was.
                if (exception is HttpException) {
                    // -3: network blocked, -1: no network
                    when (exception.statusCode) {
                        -3 -> mUiProgress.networkblocked()
                        -1 -> mUiProgress.networkNo()
                        else -> mUiProgress.error(getString(R.string.load_data_error_2))
                    }
                }
            }
        })
        mViewModel.syncStatus.observe(viewLifecycleOwner, { status ->
            val fragment: Fragment? = when (FaceSyncStatus.fromCode(status)) {
                FaceSyncStatus.NOT_UPLOADED -> notUploadedFragment
                FaceSyncStatus.UPLOAD_SUCCEED -> uploadedFragment
                FaceSyncStatus.AUDITING -> auditingFragment
                FaceSyncStatus.AUDIT_FAILURE_RETAKE -> unqualifiedFragment
                FaceSyncStatus.DELETING -> applyDeleteFragment
                FaceSyncStatus.DELETE_FAIL -> uploadedFragment
                FaceSyncStatus.DELETE_SUCCESS -> deletedFragment
                FaceSyncStatus.NOT_AUTH -> notAuthFragment
                FaceSyncStatus.TIMEOUT -> timeoutFragment
                FaceSyncStatus.AUDIT_FAILURE -> unqualifiedWithOldFragment
                else -> null
            }
            fragment?.let {
                childFragmentManager.beginTransaction().apply {
                    // Swaps the shown status page. commitAllowingStateLoss lets this run even
                    // after state is saved, but such a change may not be restored later.
                    replace(R.id.content, it)
                }.commitAllowingStateLoss()
            }
        })
        // Observed with the view's lifecycle, as this runs again each time the view is made; the
        // refresh reloads both the result and the sync status.
        LiveEventBus.get<Any>("refresh").observe(viewLifecycleOwner, {
            // Debug builds show a one-minute countdown in the title
            if (StaticUtils.isDebuggable()) {
                // The timer runs for 60000 ms with 1000 ms ticks, so the title counts 59, 58 and
                // so on down, since 59999 / 1000 gives 59. onFinish restores the face title.
                object : CountDownTimer(60000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        setTitle((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        setTitle(R.string.aclink_title_face)
                    }
                }.start()
            }
            mViewModel.refresh(true)
        })

        LiveEventBus.get<Any>("timeout").observe(viewLifecycleOwner, {
            childFragmentManager.beginTransaction().apply {
                // Builds a fresh timeout page each time rather than reusing the cached
                // timeoutFragment.
                replace(R.id.content, FaceStatusTimeoutFragment.newInstance())
            }.commitAllowingStateLoss()
        })
    }

    /**
     * Retry after a load error repeats the same refresh used at startup.
     */
    override fun todoAfterError() {
        mViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mViewModel.refresh(true)
    }

    /**
     * The empty state needs no action here.
     */
    override fun todoAfterEmpty() {

    }
}
