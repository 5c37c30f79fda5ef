/*
 * Shows a paged, searchable list of access-control devices for the one door type passed in the
 * start intent, and opens a detail screen for a tapped row. The first load, search edits, the
 * search key, load-more and an UpdateEvent all call mViewModel.setCommand(anchor, doorType,
 * keyword). First-page requests pass a null anchor, and load-more passes getNextPageAnchor(). Two
 * LiveData observers turn what comes back into adapter changes and UiProgress states: getDevices()
 * carries rows and getResult() carries success or failure. The activity is registered with
 * EventBus from onCreate until onDestroy.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DevicesActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {

        @JvmStatic
        fun actionActivity(context: Context, doorType: Byte) {
            val intent = Intent(context, DevicesActivity::class.java)
            intent.putExtra("doorType", doorType)
            context.startActivity(intent)
        }
    }

    private val mViewModel: DevicesViewModel by viewModels()

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: MoredianDeviceAdapter

    /**
     * Sent with every setCommand call. It keeps this default until onCreate replaces it with the
     * intent's value.
     */
    private var doorType: Byte = DoorAccessType.WEIGEN.code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_devices)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // The check matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // UiProgress and the RecyclerView are set up before the adapter, because setupListAdapter
        // binds the adapter to that already configured RecyclerView.
        setupUiProgress()
        setupRecyclerView()
        setupListAdapter()
        setupSearchView()

        // This read comes after setupSearchView, but the listeners read the field only when they
        // fire, so they still get the intent's value.
        doorType = intent.getByteExtra("doorType", DoorAccessType.WEIGEN.code)

        // The first request is sent before the observers are attached. LiveData hands its latest
        // value to an observer once it becomes active, so no result is lost.
        mViewModel.setCommand(null, doorType, "")

        mViewModel.getDevices().observe(this, Observer { rows ->
            if (rows == null || rows.isEmpty()) {
                // A failed load is shown by the result observer, not as an empty list; an empty
                // later page ends the rows already shown.
                if (mViewModel.getResult().value?.isSuccess == true) {
                    if (mViewModel.isLoadMore()) mAdapter.loadMoreEnd() else mUiProgress.loadingSuccessButEmpty()
                }
                return@Observer
            }

            //填充数据
            if (!mViewModel.isLoadMore()) {
                // A first-page response replaces all rows, and a load-more response appends to
                // them.
                mAdapter.setNewData(rows)
            } else {
                mAdapter.addData(rows)
            }

            //结束加载更多动画
            if (mViewModel.getNextPageAnchor() != null) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }

            // Swaps the loading view for the list.
            mUiProgress.loadingSuccess()
        })
        // Only failures are handled here. Success shows up through the devices observer above.
        mViewModel.getResult().observe(this, Observer { result ->
            if (result.isFailure) {
                //请求失败
                Timber.i("%s, %s", result.exceptionOrNull()?.message, result.exceptionOrNull()?.cause?.message)

                val throwable = result.exceptionOrNull()
                // Only HttpException is mapped to a UI state. Any other failure is logged and
                // leaves the screen as it is.
                if (throwable is HttpException) {
                    val statusCode = throwable.statusCode
                    when (statusCode) {
                        -1 -> {
                            mUiProgress.networkNo()
                        }
                        -3 -> {
                            mUiProgress.networkblocked()
                        }
                        else -> {
                            // On an empty list a full error page replaces it. Otherwise only the
                            // load-more footer reports the failure, and the rows already shown
                            // stay.
                            if (mAdapter.getItemCount() == 0) {
                                mUiProgress.error(getString(R.string.load_data_error_2))
                            } else {
                                mAdapter.loadMoreFail()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this)
        // The container and the RecyclerView are handed to UiProgress, and loading() shows the
        // loading state until the first observer callback.
        mUiProgress.attach(findViewById(R.id.content_container), findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ContextCompat.getDrawable(
                recyclerView.context,
                R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
        )!!)
        recyclerView.addItemDecoration(decoration)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    private fun setupListAdapter() {
        val adapter = MoredianDeviceAdapter(ArrayList())

        adapter.setOnItemClickListener { adapter, _, position ->
            val dto = adapter.getItem(position)
            // Rows that are not a DoorAccessDTO, or that have no doorType, are ignored. An unknown
            // code makes fromCode give null, and other types fall to the empty else, so neither
            // opens anything.
            if (dto is DoorAccessDTO && null != dto.doorType) {
                val doorType = DoorAccessType.fromCode(dto.doorType)
                doorType?.let {
                    when(it) {
                        DoorAccessType.MOREDIAN -> {
                            // The detail screen gets the whole row serialized to JSON.
                            MoredianDeviceActivity.actionActivity(this, GsonHelper.toJson(dto))
                        }
                        DoorAccessType.WEIGEN -> {
                            WeigenDeviceActivity.actionActivity(this, GsonHelper.toJson(dto))
                        }
                        else -> {}
                    }
                }
            }
        }

        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener({
            // Continues from the stored anchor with the search of the rows shown, so later pages
            // keep its filter.
            mViewModel.setCommand(mViewModel.getNextPageAnchor(), doorType, mViewModel.getKeyword())
        }, findViewById<RecyclerView>(R.id.recycler_view))

        // Assigned last, after the observers' target is fully configured. The observers use
        // mAdapter and are only registered later in onCreate.
        mAdapter = adapter
    }

    /**
     * The empty, error and blocked states have no follow-up action here.
     */
    override fun todoAfterEmpty() {}
    override fun todoAfterError() {}
    override fun todoAfterNetworkBlocked() {}

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupSearchView() {
        val searchView: CleanableEditText = findViewById(R.id.txt_search)
        searchView.hint = getString(R.string.aclink_search)
        searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {}

            // Every edit, clearing included, restarts from the first page with the trimmed text.
            // For example "  gate " becomes "gate", and an emptied box sends "", the same as the
            // unfiltered startup request.
            override fun afterTextChanged(text: Editable?) {
                val searchText = if (!TextUtils.isEmpty(text)) {
                    text.toString().trim()
                } else {
                    ""
                }
                mViewModel.setCommand(null, doorType, searchText)
            }
        })

        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
        findViewById<CleanableEditText>(R.id.txt_search).setOnEditorActionListener {
            _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    //隐藏软键盘
                    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    val searchText = findViewById<CleanableEditText>(R.id.txt_search)
                        .text.toString().trim()
                    // A blank query on the search key shows a hint toast and sends no request.
                    // Returning false leaves the action unconsumed.
                    if (Utils.isNullString(searchText)) {
                        ToastManager.showToastShort(this, R.string.aclink_search_hint)
                        return@setOnEditorActionListener false
                    }
                    mViewModel.setCommand(null, doorType, searchText)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Delivered on the main thread. Any non-null event reloads the first page with an empty
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        if (event != null) {
            Timber.i("UpdateEvent")
            mViewModel.setCommand(null, doorType, "")
        }
    }
}
