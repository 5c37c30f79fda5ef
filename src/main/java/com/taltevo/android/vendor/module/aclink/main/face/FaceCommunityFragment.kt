/*
 * Shows face photo status: a list of per-community photos, plus a container whose child page
 * follows the overall sync status. On view creation it sets a loading state and a divider-styled
 * list, and in debuggable builds a title-bar menu. Once the activity exists it asks the shared
 * FaceViewModel to refresh, then observes its result, intro link, status and photo list. Tapping a
 * row stores that row's DTO in FaceCommunityViewModel, whose status observer then opens a
 * half-height panel carrying the DTO as JSON. Event-bus "refresh" and "timeout" events and
 * UiProgress retry callbacks re-run the load or swap in a timeout page.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.FacialRecognitionPhotoByUserDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceCommunityAdapter
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceNotUploadedPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceProcessingPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceUploadedPanelFragment
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusTimeoutFragment
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceCommunityViewModel
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.aclink_fragment_community_face.*

import timber.log.Timber

/**
 * Implements UiProgress.Callback so that the error and network-blocked states of mUiProgress can
 * call back into this fragment to retry the load.
 */
class FaceCommunityFragment : BaseFragment(), UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress
    /**
     * Scoped to the host activity, so sibling fragments in the same activity share this instance,
     * and its data outlives this fragment's view.
     */
    private val viewModel by activityViewModels<FaceViewModel>()
    /**
     * Also activity-scoped; it holds the row chosen in the list and the status that picks which
     * half-panel opens.
     */
    private val communityViewModel by activityViewModels<FaceCommunityViewModel>()
    /**
     * Created in setupListAdapter from an empty list; the photo-list observer replaces its
     * contents with setNewData.
     */
    private lateinit var mAdapter: FaceCommunityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_community_face, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupListAdapter binds to recycler_view, and the observers in
        // onActivityCreated read mUiProgress and mAdapter, so both lateinit fields must be set
        // first or access throws.
        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()
        if (StaticUtils.isDebuggable()) {
            debug()
        }
    }

    private fun setupUiProgress() {
        // Starts in the loading state; only the result observer in onActivityCreated moves it on,
        // to success or to one of its error states.
        mUiProgress = UiProgress(context, this).attach(root_container, content_content).apply {
            loading()
        }
    }

    private fun setupRecyclerView() {
        recycler_view.apply {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded, so the resource must exist
            // in this module.
            decoration.setDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
                )!!
            )
            addItemDecoration(decoration)
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip
            // re-measuring itself on each data update.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }


    private fun setupListAdapter() {
        // The element type is nullable, which is why the click handler below uses a safe cast
        // rather than a plain one.
        val data = arrayListOf<FacialRecognitionPhotoByUserDTO?>()
        mAdapter = FaceCommunityAdapter(data)
        mAdapter.bindToRecyclerView(recycler_view)
        // A tap only records the row; no panel opens here. The panel opens when
        // communityViewModel.syncStatus emits, and that observer serializes whatever DTO was last
        // stored.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? FacialRecognitionPhotoByUserDTO)?.let {
                Timber.i(GsonHelper.toJson(it))
                communityViewModel.facialRecognitionPhotoByUserDTO = it
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle(R.string.aclink_title_face)
        // The refresh starts before the observers attach. LiveData hands each observer the latest
        // value once it becomes active, so a result that lands first is still shown.
        viewModel.refresh(true)

        // On failure, an HttpException with status -1 shows the no-network state and one with -3
        // the blocked state; any other status shows a generic error text. Failures of other
        // exception types are only logged, so the progress view stays in whatever state it had.
        viewModel.result.observe(viewLifecycleOwner, { result ->
            if (result.isSuccess) {
                mUiProgress.loadingSuccess()
            } else {
                result.exceptionOrNull()?.let {
                    Timber.i("%s, %s", it.message, it.cause?.message)
                }
                if (result.exceptionOrNull() is HttpException) {
                    when ((result.exceptionOrNull() as HttpException).statusCode) {
                        -1 -> {
                            mUiProgress.networkNo()
                        }
                        -3 -> {
                            mUiProgress.networkblocked()
                        }
                        else -> {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        }
                    }
                }
            }
        })
        // A null or blank intro hides the link. Otherwise the click listener is replaced on each
        // emission, so a tap redirects to the latest value.
        viewModel.uploadIntro.observe(viewLifecycleOwner) {
            if (it.isNullOrBlank()) {
                tv_upload_intro.visibility = View.GONE
            } else {
                tv_upload_intro.visibility = View.VISIBLE
                tv_upload_intro.setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) {
                        UrlHandler.redirect(context, it)
                    }
                })
            }
        }

        // Each emission opens a new draggable half-panel that closes on an outside touch.
        // NOT_UPLOADED and UPLOAD_SUCCEED get their own panels, and every other result of fromCode
        // falls to the processing panel. All three receive the stored DTO as JSON under the key
        // "data".
        communityViewModel.syncStatus.observe(viewLifecycleOwner) { i ->
            Timber.i("community: $i")
            // Serialized once per emission, before the branch, so the chosen panel and the debug
            // dialog get the same snapshot of the selected row.
            val s = GsonHelper.toJson(communityViewModel.facialRecognitionPhotoByUserDTO)
            when (FaceSyncStatus.fromCode(i)) {
                FaceSyncStatus.NOT_UPLOADED -> {
                    PanelHalfDialog.Builder(activity)
                        .setDraggable(true)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(
                            FaceNotUploadedPanelFragment.newBuilder(
                                bundleOf("data" to s)
                            )
                        )
                        .show()
                }
                FaceSyncStatus.UPLOAD_SUCCEED -> {
                    PanelHalfDialog.Builder(activity)
                        .setDraggable(true)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(
                            FaceUploadedPanelFragment.newBuilder(
                                bundleOf("data" to s)
                            )
                        )
                        .show()
                }
                else -> {
                    PanelHalfDialog.Builder(activity)
                        .setDraggable(true)
                        .setOutsideTouchable(true)
                        .setPanelFragmentBuilder(
                            FaceProcessingPanelFragment.newBuilder(
                                bundleOf("data" to s)
                            )
                        )
                        .show()
                }
            }
            // In debuggable builds this resets the title's click listener on each emission, so the
            // debug dialog always carries the JSON from the latest status.
            if (StaticUtils.isDebuggable())
                debugDialog(s)
        }
        // 园区中的人脸授权详情
        viewModel.syncStatus.observe(viewLifecycleOwner, { i ->
            Timber.i("$i")
            // Each listed status swaps a lazily built page into face_container through this
            // fragment's own FragmentManager, reusing the same instance on every later switch.
            // AUDIT_FAILURE_RETAKE and AUDIT_FAILURE share the user-side error page, DELETING and
            // DELETE_FAIL share the delete-fail page, and any other code leaves the container
            // unchanged. commitAllowingStateLoss lets the swap run even after state is saved,
            // though the change can then be lost if the activity is recreated.
            when (FaceSyncStatus.fromCode(i)) {
                FaceSyncStatus.NOT_UPLOADED -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, notUploadedByUserFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.UPLOAD_SUCCEED -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, uploadedFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.AUDITING -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, processingFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.AUDIT_FAILURE_RETAKE -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, uploadErrorByUserFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.DELETING, FaceSyncStatus.DELETE_FAIL -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, photoDeleteFailFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.DELETE_SUCCESS -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, photoDeleteSuccessFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.NOT_AUTH -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, notAuthFragment)
                        commitAllowingStateLoss()
                    }
                }
                FaceSyncStatus.TIMEOUT -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, timeoutFragment)
                        commitAllowingStateLoss()
                    }
                }

                FaceSyncStatus.AUDIT_FAILURE -> {
                    requireFragmentManager().beginTransaction().run {
                        replace(R.id.face_container, uploadErrorByUserFragment)
                        commitAllowingStateLoss()
                    }
                }
                else -> {

                }
            }
        })
        viewModel.communityPhotoList.observe(
            viewLifecycleOwner,
            {
                // A null or empty list hides both the list and its title but does not clear the
                // adapter, so its previous items stay bound while hidden.
                if (it.isNullOrEmpty()) {
                    recycler_view.visibility = View.GONE
                    tv_uploaded_title.visibility = View.GONE
                } else {
                    mAdapter.setNewData(it)
                    recycler_view.visibility = View.VISIBLE
                    tv_uploaded_title.visibility = View.VISIBLE
                }
            })

        // Observed with the view's lifecycle, as this runs again each time the view is made. In
        // debug builds each "refresh" event also starts a 60-second
        // countdown in the title, e.g. 60000 ms left shows "60" and then ticks once per second.
        // Timers are never cancelled, so two events in a row leave two timers writing the title.
        LiveEventBus.get<Any>("refresh").observe(viewLifecycleOwner) {
            if (StaticUtils.isDebuggable()) {
                object : CountDownTimer(60 * 1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates; for example, 59500 ms left shows "59".
                        setTitle((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        setTitle(R.string.aclink_title_face)
                    }

                }.start()
            }

            // The reload runs in every build; only the countdown depends on the debuggable flag.
            viewModel.refresh(true)
        }
        // Uses the parent fragment's FragmentManager rather than this fragment's own, so
        // face_container is looked up there; requireParentFragment throws if this fragment is not
        // nested in another. A new timeout page is built on each event, unlike the lazily kept
        // timeoutFragment.
        LiveEventBus.get<Any>("timeout").observe(viewLifecycleOwner) {
            requireParentFragment().requireFragmentManager().beginTransaction().run {
                replace(R.id.face_container, FaceStatusTimeoutFragment.newInstance())
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Retry hook from UiProgress: the error state reloads with the same forced refresh used at
     * start-up.
     */
    override fun todoAfterError() {
        viewModel.refresh(true)
    }

    /**
     * The blocked state retries the same way as the error state.
     */
    override fun todoAfterNetworkBlocked() {
        viewModel.refresh(true)
    }

    /**
     * None of this fragment's observers puts UiProgress into its empty state, so no retry is wired
     * here.
     */
    override fun todoAfterEmpty() {}

    /**
     * Each page is built once on first use and kept for the life of this fragment, so switching
     * back re-adds the same instance with whatever state it holds.
     */
    private val notUploadedByUserFragment: FaceNotUploadedByUserFragment by lazy { FaceNotUploadedByUserFragment.newInstance() }
    /**
     * Reached only from the debug menu; no branch of the status observer selects it.
     */
    private val notUploadedByAdminFragment: FaceNotUploadedByAdminFragment by lazy { FaceNotUploadedByAdminFragment.newInstance() }
    private val processingFragment: FaceProcessingFragment by lazy { FaceProcessingFragment.newInstance() }
    private val uploadedFragment: FaceUploadedFragment by lazy { FaceUploadedFragment.newInstance() }
    /**
     * Like the admin not-uploaded page, this is reached only from the debug menu.
     */
    private val uploadErrorByAdminFragment: FaceUploadErrorByAdminFragment by lazy { FaceUploadErrorByAdminFragment.newInstance() }
    private val uploadErrorByUserFragment: FaceUploadErrorByUserFragment by lazy { FaceUploadErrorByUserFragment.newInstance() }
    private val photoDeleteFailFragment: FacePhotoDeleteFailFragment by lazy { FacePhotoDeleteFailFragment.newInstance() }
    private val photoDeleteSuccessFragment: FacePhotoDeleteSuccessFragment by lazy { FacePhotoDeleteSuccessFragment.newInstance() }
    private val notAuthFragment: FaceNotAuthFragment by lazy { FaceNotAuthFragment.newInstance() }
    private val timeoutFragment: FaceTimeoutFragment by lazy { FaceTimeoutFragment.newInstance() }


    companion object {
        /**
         * Exposes newInstance to Java callers as a static method; the fragment takes no arguments.
         */
        @JvmStatic
        fun newInstance() = FaceCommunityFragment()
    }

    /**
     * Wired only in debuggable builds: a tap on the action bar opens a list whose index picks a
     * page, so each status screen can be viewed without matching server data. The pages are the
     * same lazy instances the status observer uses, so a debug switch and a real status share page
     * state.
     */
    private fun debug() {
        val items = arrayOf(
            "未上传，无需审核",
            "未上传，需审核",
            "正在处理",
            "上传成功",
            "上传失败，无需审核",
            "上传失败，需审核",
            "删除失败",
            "删除成功",
            "已提交上传申请，但未认证",
            "服务器超时页面",
            "审核失败"
        )
        // Called from onViewCreated, so the action bar from BaseFragment must already exist at
        // that point.
        getBaseActionBar().view.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                AlertDialog.Builder(requireContext())
                    .setItems(
                        items
                    ) { dialog, which ->
                        when (which) {
                            // Index 0 matches the first label and the NOT_UPLOADED page of the
                            // status observer; each later index maps to the page in the same
                            // position of the label list.
                            0 -> {
                                // 没有上传照片，用户上传
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, notUploadedByUserFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            1 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, notUploadedByAdminFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            2 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, processingFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            3 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, uploadedFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            4 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, uploadErrorByUserFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            // Index 5 reaches the admin-side error page, which the status observer
                            // never shows.
                            5 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, uploadErrorByAdminFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            6 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, photoDeleteFailFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            7 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, photoDeleteSuccessFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            8 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, notAuthFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                            9 -> {
                                requireFragmentManager().beginTransaction().run {
                                    replace(R.id.face_container, timeoutFragment)
                                    commitAllowingStateLoss()
                                }
                            }
                        }
                    }.create().show()
            }
        })
    }

    /**
     * Debug-only: a tap on the uploaded-list title opens any of the three panels with the given
     * JSON, whatever the real status is. Index 0 opens the not-uploaded panel, index 1 the
     * uploaded panel, and any other index the processing panel.
     */
    private fun debugDialog(data: String) {
        val items = arrayOf(
            "未上传",
            "已上传",
            "处理中"
        )
        // Setting the listener again replaces the previous one, so only the JSON from the most
        // recent call is used.
        tv_uploaded_title.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setItems(
                    items
                ) { dialog, which ->
                    when (which) {
                        0 -> {
                            PanelHalfDialog.Builder(activity)
                                .setDraggable(true)
                                .setOutsideTouchable(true)
                                .setPanelFragmentBuilder(
                                    FaceNotUploadedPanelFragment.newBuilder(
                                        bundleOf("data" to data)
                                    )
                                )
                                .show()
                        }
                        1 -> {
                            PanelHalfDialog.Builder(activity)
                                .setDraggable(true)
                                .setOutsideTouchable(true)
                                .setPanelFragmentBuilder(
                                    FaceUploadedPanelFragment.newBuilder(
                                        bundleOf("data" to data)
                                    )
                                )
                                .show()
                        }
                        else -> {
                            PanelHalfDialog.Builder(activity)
                                .setDraggable(true)
                                .setOutsideTouchable(true)
                                .setPanelFragmentBuilder(
                                    FaceProcessingPanelFragment.newBuilder(
                                        bundleOf("data" to data)
                                    )
                                )
                                .show()
                        }
                    }
                }.create().show()
        }
    }
}
