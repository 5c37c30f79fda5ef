package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.bean.Parameter
import com.taltevo.android.base.navigationbar.BaseToolbar
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

/**
 * 我的钥匙
 */
class MyKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel: KeyViewModel by viewModels()
    private lateinit var mAdapter: MyKeyAdapter
    private lateinit var mUiProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key)

        ImmersionBar.with(this)
                .statusBarColor(R.color.sdk_color_status_bar)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true)
                .init()

        val parameter = Parameter().apply {
            type = 0
            title = ""
            subtitle = ""
            isDropDownBox = false
        }

        this.mBaseToolbar = BaseToolbar(this).apply {
            getView(findViewById(R.id.collapsing_toolbar))
            setParameter(parameter)
            setShowDivide(false)
        }

        // The app bar height is status bar plus action bar plus 42dp, so the collapsing toolbar
        // content is not drawn under the status bar.
        this.findViewById<AppBarLayout>(R.id.appbar).layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                ImmersionBar.getStatusBarHeight(this) + ImmersionBar.getActionBarHeight(this) + DensityUtils.dp2px(this, 42f)
        )

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); once it
        // collapses the offset turns negative and the refresh gesture is turned off, so it does
        // not compete with the collapsing scroll.
        this.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                swipeRefreshLayout.isEnabled = verticalOffset >= 0
            }
        })

        setupUIProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()

        mViewModel.keys.observe(this, Observer<List<DoorAuthLiteDTO>?> { items ->
            if (items.isNullOrEmpty()) {
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint))
            } else {
                // A null pageAnchor means this response is the first page (initial load or
                // pull-to-refresh), so it replaces the list; otherwise the page is appended.
                if (mViewModel.pageAnchor == null)
                    mAdapter.setNewData(items)
                else {
                    mAdapter.addData(items)
                }

                // A non-null nextPageAnchor means more pages remain, so load-more stays armed;
                // null ends paging for this list.
                if (mViewModel.nextPageAnchor != null) mAdapter.loadMoreComplete()
                else mAdapter.loadMoreEnd()

                mUiProgress.loadingSuccess()
            }
        })

        mViewModel.result.observe(this, Observer<Result<ListUserAuthRestResponse>> { result ->
            if (result.isFailure) {
                val throwable = result.exceptionOrNull()
                Timber.i("%s, %s", throwable?.message, throwable?.cause?.message)
                if (throwable != null) {
                    // Failures that are not HttpException only get logged and leave the UI
                    // unchanged.
                    if (throwable is HttpException) {
                        // -3：网络被阻断，-1：无网络
                        when (throwable.statusCode) {
                            -3 -> mUiProgress.networkblocked()

                            -1 -> mUiProgress.networkNo()
                            else -> {
                                // With no rows yet the whole screen shows the error; with rows
                                // already shown only the load-more footer fails, so the list stays
                                // visible.
                                if (mAdapter.itemCount == 0) {
                                    mUiProgress.error(getString(R.string.load_data_error_2))
                                } else {
                                    mAdapter.loadMoreFail()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Setting the anchor to null is what asks the view model for the first page; the observers
        // are registered above so the first response is not missed.
        mViewModel.pageAnchor = null
    }

    private fun setupUIProgress() {
        mUiProgress = UiProgress(this, 0, this).attach(findViewById(android.R.id.content), findViewById(R.id.main_content))
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setProgressViewOffset(true, -20, 100)
        swipeRefreshLayout.isNestedScrollingEnabled = true
        swipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme)
        // The spinner is cleared at once; UiProgress and the adapter show progress instead, and
        // resetting the anchor reloads from the first page.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            mViewModel.pageAnchor = null
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this@MyKeyActivity)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        mAdapter = MyKeyAdapter(arrayListOf()).apply {
            bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is DoorAuthLiteDTO) {
                    // The item is passed as JSON along with its list position.
                    MyKeyDetailActivity.actionActivity(this@MyKeyActivity, GsonHelper.toJson(item), position)
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is DoorAuthLiteDTO) {
                    if (view.id == R.id.tv_temp_auth)
                        if (view.visibility == View.VISIBLE) {
                            // The background follows the row position in a cycle of four, so the
                            // temporary-auth screen gets the same colour as the key card, e.g.
                            // position 5 gives brown.
                            val resourceId = getDrawableByPosition(position)
                            TempAuthorizeActivity.actionActivity(
                                    this@MyKeyActivity,
                                    item.hardwareId ?: "",
                                    item.doorId ?: 0L,
                                    item.doorName ?: "",
                                    resourceId
                            )
                        }
                }
            }
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // When nextPageAnchor is null the request is ignored; loadMoreEnd should already
                // have stopped further calls.
                if (mViewModel.nextPageAnchor != null) {
                    mViewModel.pageAnchor = mViewModel.nextPageAnchor
                }
            }, findViewById<RecyclerView>(R.id.recycler_view))
        }
    }

    private fun getDrawableByPosition(position: Int): Int {
        // Position is never negative here, so the else branch is only there to make the when
        // exhaustive.
        return when (position % 4) {
            0 -> R.drawable.aclink_shape_bg_gradient_dark
            1 -> R.drawable.aclink_shape_bg_gradient_brown
            2 -> R.drawable.aclink_shape_bg_gradient_grey
            3 -> R.drawable.aclink_shape_bg_gradient_blue
            else -> R.drawable.aclink_shape_bg_gradient_dark
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_my_keys, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_search -> {
                SearchKeyActivity.actionActivity(this@MyKeyActivity, false)
                true
            }
            R.id.menu_action_auth_record -> {
                TempAuthRecordActivity.actionActivity(this@MyKeyActivity, null)
                true
            }
            else -> super.onOptionsItemMildSelected(item)
        }
    }

    /**
     * Retrying after a blocked network or an error restarts from the first page.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.pageAnchor = null
    }

    override fun todoAfterError() {
        mViewModel.pageAnchor = null
    }

    /**
     * Nothing to retry from the empty state; a pull-to-refresh reloads instead.
     */
    override fun todoAfterEmpty() {

    }

    companion object {
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, MyKeyActivity::class.java))
        }
    }
}
