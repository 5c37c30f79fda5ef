/*
 * Shows a paged list of AES user keys for one face photo, filtered by sync status, and lets the
 * user resync that photo. The photo id comes from the launching intent. Every load passes that id,
 * the current filter and a paging anchor to SyncViewModel.setCommand, and the result and
 * nextPageAnchor LiveData then drive the adapter, the UiProgress state and the refresh spinner. A
 * resync starts from a confirmation dialog whose positive button is a SyncDialogClickListener, and
 * a SyncDialogResultObserver holding that listener calls getSyncFailedFacialAuthStatus2 ten
 * seconds after a successful request. Failure events arrive over EventBus, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceSyncAdapter
import com.taltevo.android.vendor.module.aclink.main.face.event.GetAclinkSyncMessageEvent
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SyncViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_face_async.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class FaceSyncActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: FaceSyncAdapter
    private val mViewModel by viewModels<SyncViewModel>()
    /**
     * Built with this activity, 15 * 1000 = 15000 and 1000. It is cancelled both when the status
     * query reports SUCCESS and when a failure event arrives.
     */
    internal val timer = FaceSyncCountDownTimer(this, 15 * 1000, 1000)
    /**
     * A null value means no filter. The drop-down sets it, and every later setCommand call sends
     * it, so a refresh or a load-more keeps the chosen filter.
     */
    private var mSyncStatus: Byte? = null
    /**
     * Each of the three dialogs is built the first time it is needed and reused afterwards, so
     * repeated events show the same instance instead of stacking new ones.
     */
    private var mAlertDialog: AlertDialog? = null
    private var mSyncAlertDialog: AlertDialog? = null
    private var mErrorAlertDialog: AlertDialog? = null


    companion object {
        @JvmStatic
        fun actionActivity(context: Context, photoId: Long, syncStatus: Byte) {
            var intent = Intent(context, FaceSyncActivity::class.java).apply {
                putExtra("photoId", photoId)
                putExtra("syncStatus", syncStatus)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_face_async)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init()

        // EventBus throws if the same subscriber registers twice, so registration is guarded. It
        // is paired with the unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Order matters here: mUiProgress and mAdapter are lateinit and must be assigned before
        // the observers below and the refresh or drop-down callbacks can use them.
        setupTitle()
        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()
        setupDropDownView()
        // Loads the first page for the whole list, because mSyncStatus is still null and the
        // anchor is null.
        mViewModel.setCommand(intent.getLongExtra("photoId", 0), mSyncStatus, null)

       // A non-null anchor marks the load-more as complete so the next scroll can request another
       // page. A null anchor tells the adapter that no pages remain.
       mViewModel.nextPageAnchor.observe(this, Observer { nextPageAnchor ->
            if (nextPageAnchor != null) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })


        mViewModel.result.observe(this, Observer { result ->
            if (result.isSuccess) {
                val response = result.getOrNull()
                // An empty or missing key list shows the empty placeholder on the first page; a
                // later one appends nothing and keeps the rows shown.
                if (response == null || response.response == null || response.response.aesUserKeys.isNullOrEmpty()) {
                    if (mViewModel.isFirstPage) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder))
                } else {
                    val data: MutableList<AesUserKeyDTO> = response.response.aesUserKeys
                    if (mViewModel.isFirstPage) {
                        // The first page replaces every row, which also covers a refresh or a
                        // filter change. Later pages are appended below the existing rows.
                        mAdapter.setNewData(data)
                    } else {
                        mAdapter.addData(data)
                    }
                    Timber.i("${mAdapter.itemCount}")
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_key_placeholder))
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
            } else {
                val exception = result.exceptionOrNull()
                Timber.i("%s, %s", exception?.message, exception?.cause?.message)
                // Only HttpException failures change the progress state. A failure of any other
                // type still reaches the spinner reset below and leaves the list as it is.
                if (exception is HttpException) {
                    // In the fallback branch, a failure on the first page or on an empty list
                    // switches to the full error view. A failed later page only marks load-more as
                    // failed and keeps the rows already shown.
                    when (exception.statusCode) {
                        -1 -> {
                            /* 无网络 */
                            mUiProgress.networkNo()
                        }
                        -3 -> {
                            /* 服务器屏蔽 */
                            mUiProgress.networkblocked()
                        }
                        else -> {
                            /* 加载失败 */
                            if (mAdapter.itemCount == 0 || mViewModel.isFirstPage) {
                                mUiProgress.error(getString(R.string.load_data_error_2))
                            } else {
                                mAdapter.loadMoreFail()
                            }
                        }
                    }
                }
            }
            // This runs after both success and failure, so a pull-to-refresh spinner always stops
            // once a result arrives.
            if(findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }

        })


        mViewModel.setSyncPhotoId(intent.getLongExtra("photoId", 0))


        // A true value hides the resync buttons. False or null shows them.
        mViewModel.syncOperate.observe(this, Observer {
            if(it == true){
                button_container.visibility = View.GONE
            }else{
                button_container.visibility = View.VISIBLE
            }
        })

        btn_sync.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                showSyncDialog()
            }

        })

    }

    private fun setupTitle() {
        setTitle(R.string.aclink_see_doors)
        setSubtitle(R.string.aclink_see_doors_sub_regular)
    }

    private fun setupUiProgress() {
        // UiProgress is given the root container and the swipe layout, and it switches between
        // them for the loading, empty, error and network states.
        mUiProgress = UiProgress(this, this).attach(findViewById(R.id.root_container), findViewById(R.id.swipe_refresh_layout))
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.swiperefresh_color_scheme)
            // The pull distance is 128 dp converted to pixels. For example, a density of 3.0 gives
            // 384 px.
            setDistanceToTriggerSync((resources.displayMetrics.density * 128).toInt())
            setOnRefreshListener {
                mViewModel.setCommand(intent.getLongExtra("photoId", 0), mSyncStatus, null)
            }
        }

    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!) })
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun setupListAdapter() {
        // The adapter starts with an empty mutable list and is filled by the result observer.
        mAdapter = FaceSyncAdapter(ArrayList<AesUserKeyDTO>().toMutableList())
        mAdapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        // Load-more is turned off while the first page does not fill the screen, so a short list
        // does not ask for a second page straight away.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Passes the last anchor from the view model, so the command asks for the page after
            // the rows already shown, under the same filter.
            mViewModel.setCommand(intent.getLongExtra("photoId", 0), mSyncStatus, mViewModel.nextPageAnchor.value)
        }, findViewById(R.id.recycler_view))

    }

    private fun setupDropDownView() {
        findViewById<DropDownView>(R.id.dropdownview).apply {
            setDropDownListItem(listOf(getString(R.string.aclink_all), getString(R.string.aclink_iccard_normal), getString(R.string.aclink_iccard_exception)))
            setSelectingPosition(0)
            setOnSelectionListener(object : OnDropDownSelectionListener {
                override fun onItemSelected(view: DropDownView?, position: Int) {
                    // Shows the loading state before the request, because the filtered first page
                    // replaces the whole list.
                    mUiProgress.loading()

                    // The first position clears the filter, and the second and third map to 0 and
                    // 1. For example, choosing position 2 sends syncStatus 1 with a null anchor,
                    // so the first page of that subset loads.
                    mSyncStatus = when (position) {
                        0 -> null
                        1 -> 0
                        2 -> 1
                        else -> mSyncStatus
                    }
                    mViewModel.setCommand(intent.getLongExtra("photoId", 0), mSyncStatus, null)
                }
            })
        }
    }

    private fun showSyncDialog() {
        if (mSyncAlertDialog == null) {
            val builder = AlertDialog.Builder(this).apply {
                setTitle(R.string.aclink_face_resync)
                setMessage(R.string.aclink_face_sync_all_msg)
                setNegativeButton(R.string.aclink_cancel, null)
                setPositiveButton(R.string.aclink_confirm, SyncDialogClickListener(this@FaceSyncActivity))
            }
            mSyncAlertDialog = builder.create()
        }
        mSyncAlertDialog?.show()
    }

    /**
     * Asks the server for the photo's sync outcome. A SUCCESS code resets the button and the
     * timer, shows a tip, hides the buttons and reloads the first page. Any other code leaves the
     * buttons visible for another try. A failed request shows the generic failure dialog.
     */
    internal fun getSyncFailedFacialAuthStatus2() {
        var syncFailedFacialAuthCommand = SyncFailedFacialAuthCommand()
        syncFailedFacialAuthCommand.photoId = intent.getLongExtra("photoId", 0)
       mViewModel.getSyncFailedFacialAuthStatus(this, syncFailedFacialAuthCommand).observe(this, Observer { result ->
            if (result.isSuccess) {
                val response = result.getOrNull()
                if (response != null) {
                    when (PhotoSyncOperateCode.fromCode(response.response)) {
                        PhotoSyncOperateCode.SUCCESS -> {
                            hideProgress()
                            // Sets the button back to STATE_NORMAL, the same state used when a failure
                            // event arrives.
                            btn_sync.updateState(SubmitMaterialButton.STATE_NORMAL)
                            timer.cancel()
                            showTopTip(R.string.aclink_face_all_sync_success)
                            button_container.visibility = View.GONE
                            mViewModel.setCommand(intent.getLongExtra("photoId", 0), mSyncStatus, null)

                        }
                        else -> {
                            button_container.visibility = View.VISIBLE
                        }
                    }
                }
            } else {

                if (mErrorAlertDialog == null) {
                    mErrorAlertDialog = AlertDialog.Builder(this).apply {
                        setTitle(R.string.aclink_sync_fail)
                        setMessage(R.string.aclink_sync_fail_msg)
                        setPositiveButton(R.string.aclink_known, null)
                    }.create()
                }
                mErrorAlertDialog?.show()
            }
        })
    }

    /**
     * Removes any TopTip still on screen, for example the success tip, and unregisters from
     * EventBus so no further events reach this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        TopTip.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it touches views. A null event is ignored. Otherwise it ends
     * the in-progress state in the same way the SUCCESS path does, then offers to reshoot the
     * photo through ShotFaceActivity with REQUEST_CODE_SHOT_RESULT.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAclinkSyncMessageEvent(event: GetAclinkSyncMessageEvent?) {

        if (event != null) {
            hideProgress()
            btn_sync.updateState(SubmitMaterialButton.STATE_NORMAL)
            timer.cancel()
            if (mAlertDialog == null) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this).apply {
                    setTitle(R.string.aclink_sync_fail)
                    setMessage(R.string.aclink_sync_fail_msg_photo)
                    setPositiveButton(R.string.aclink_reshoot
                    ) { dialog, which -> ShotFaceActivity.actionActivityForResult(this@FaceSyncActivity, Constant.REQUEST_CODE_SHOT_RESULT) }
                    setNegativeButton(R.string.aclink_cancel, null)
                }
                mAlertDialog = builder.create()
            }
            mAlertDialog?.show()
        }
    }

    /**
     * The empty, error and network-blocked callbacks from UiProgress take no extra action on this
     * screen.
     */
    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }
}
