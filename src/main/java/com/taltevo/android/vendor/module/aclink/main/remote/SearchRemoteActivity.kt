/*
 * Lets the user search door keys by keyword and open a door remotely from the results. A search
 * sends the trimmed keyword to RemoteViewModel through pullUp. The data observer then fills or
 * extends RemoteOpenDoorAdapter, or hands the empty and error states to UiProgress. Load-more uses
 * the last submitted keyword. A tap on a row's open-door button sends remoteOpen and stores that
 * row's position in the RecyclerView tag. When remoteOpenMsg reports back, that position is used
 * to find the same button and reset it.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

class SearchRemoteActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel: RemoteViewModel by viewModels()

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: RemoteOpenDoorAdapter
    /**
     * Last keyword submitted from the search box; load-more reads it, so later pages repeat the
     * same query.
     */
    private var mKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_remote_activity_search)
        // keyboardEnable pans the window and asks for the soft keyboard to be visible on entry,
        // matching the search view that takes focus in initSearchBar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .statusBarDarkFont(true)
            .keyboardEnable(
                true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            .autoStatusBarDarkModeEnable(true)
            .init()

        initView()

        // Each emission is a Result of a page of keys. The view model's isFirstPage and isLoadMore
        // flags decide whether the page replaces the list or appends to it, and whether paging
        // continues. For example, a non-empty first page with isLoadMore false calls setNewData
        // and then loadMoreEnd, so no further page is requested.
        mViewModel.data.observe(this, Observer { result ->
            Timber.i("$result")
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    if (it.isNullOrEmpty() && !mViewModel.isFirstPage) {
                        // An empty later page ends paging and keeps the rows shown.
                        mAdapter.loadMoreEnd()
                    } else if (it.isNullOrEmpty()) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                    } else {
                        // A first page replaces all rows, so a new search drops results from the
                        // previous keyword.
                        if (mViewModel.isFirstPage) {
                            mAdapter.setNewData(it)
                        } else {
                            mAdapter.addData(it)
                        }
                        if (mViewModel.isLoadMore) {
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                        // The adapter count is checked after the update because it covers every
                        // loaded page, not only the rows that just arrived.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                        } else {
                            mUiProgress.loadingSuccess()
                        }
                    }
                } ?: let {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                }
            } else {
                // Only HttpException failures change the screen; any other exception is just
                // logged.
                result.exceptionOrNull()?.let {
                    Timber.i("%s, %s", it.message, it.cause?.message)
                    if (it is HttpException) {
                        when (it.statusCode) {
                            -1 -> {
                                mUiProgress.networkNo()
                            }
                            -3 -> {
                                mUiProgress.networkblocked()
                            }
                            else -> {
                                // Without rows the whole screen shows the error. With rows already
                                // shown, only the load-more footer fails, so the loaded results
                                // stay visible.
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

        mViewModel.remoteOpenMsg.observe(this, Observer {
            if (it.isNullOrEmpty().not()) {
                showTopTip(it)
            }
            // The tag is set just before remoteOpen in the click handler; if it was never set, row
            // 0 is assumed.
            val position = findViewById<RecyclerView>(R.id.recycler_view).tag as? Int ?: 0
            // getViewByPosition can return null when the row is no longer bound, for example after
            // scrolling. The safe cast then skips the reset.
            val target = mAdapter.getViewByPosition(position, R.id.btn_open_door)
            val submitMaterialButton = target as? SubmitMaterialButton
            // Any message from the remote-open call, with or without text, moves the tapped button
            // to STATE_NORMAL, ending the STATE_SUBMITTING it was put in when the request started.
            submitMaterialButton?.updateState(SubmitMaterialButton.STATE_NORMAL)
        })
    }

    private fun initView() {
        initSearchBar()

        initTipView()

        setupRecyclerView()

        setupListAdapter()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).let { recyclerView ->
            val dividerItemDecoration =
                DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    recyclerView.context,
                    R.drawable.aclink_divider_transparent
                )!!
            )
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)

            // A touch-down anywhere on the list hides the keyboard so more results can be seen.
            recyclerView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (MotionEvent.ACTION_DOWN == event.action) {
                        ContextCompat.getSystemService(
                            this@SearchRemoteActivity,
                            InputMethodManager::class.java
                        )?.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                    // Returning false leaves the event unconsumed, so scrolling and item clicks
                    // still work.
                    return false
                }
            })
        }
    }

    private fun setupListAdapter() {
        val list = mutableListOf<AesUserKeyDTO>()
        // The adapter starts with an empty list; rows arrive only through the data observer.
        mAdapter = RemoteOpenDoorAdapter(list).apply {
            onItemChildClickListener =
                object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        when (view.id) {
                            R.id.btn_open_door -> {
                                (adapter.getItem(position) as? AesUserKeyDTO)?.let {
                                    // A key without authId cannot be opened, so the button is left
                                    // in its normal state and no request is sent.
                                    if (it.authId == null) {
                                        return
                                    }
                                    (view as? SubmitMaterialButton)?.updateState(SubmitMaterialButton.STATE_SUBMITTING)
                                    findViewById<RecyclerView>(R.id.recycler_view).tag = position
                                    mViewModel.remoteOpen(it.authId)
                                }
                            }
                        }
                    }
                }

            // The adapter must be bound to the RecyclerView before disableLoadMoreIfNotFullPage,
            // which checks that view to see whether the rows fill the screen.
            bindToRecyclerView(findViewById(R.id.recycler_view))
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener({
                // An empty string stands in if no search has been submitted yet.
                mViewModel.loadMore(mKeyword ?: "")
            }, findViewById(R.id.recycler_view))
        }
    }

    private fun initTipView() {
        val root: FrameLayout = findViewById(R.id.root_container)
        val view: View = findViewById(R.id.recycler_view)
        // UiProgress wraps the list inside root_container and switches between the list and its
        // loading, empty and error views.
        mUiProgress = UiProgress(this, this).attach(root, view)
    }

    private fun initSearchBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // search_plate is the SearchView's inner input background; the white MULTIPLY filter tints
        // that drawable.
        val plate = findViewById<SearchView>(R.id.searchView).findViewById<View>(R.id.search_plate)
        plate.background.setColorFilter(
            Color.WHITE,
            PorterDuff.Mode.MULTIPLY
        )
        // The search view is expanded and focused straight away, so the screen opens ready for
        // typing instead of showing a search icon.
        findViewById<SearchView>(R.id.searchView).onActionViewExpanded()
        findViewById<SearchView>(R.id.searchView).isIconified = false
        findViewById<SearchView>(R.id.searchView).queryHint =
            getString(R.string.aclink_monitor_search_key_hint)
        findViewById<SearchView>(R.id.searchView).requestFocus()

        val mEditSearch: SearchView.SearchAutoComplete =
            findViewById<SearchView>(R.id.searchView).findViewById(R.id.search_src_text)
        // IME_ACTION_SEARCH gives the keyboard a search key, whose action the listener below
        // handles.
        mEditSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        if (!Utils.isNullString(mKeyword)) {
            mEditSearch.setText(mKeyword)
            mEditSearch.setSelection(mKeyword?.length ?: 0)
        }

        mEditSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    val imm = ContextCompat.getSystemService(
                        this@SearchRemoteActivity,
                        InputMethodManager::class.java
                    )
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(
                            v.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }

                    //获取搜索关键字
                    mKeyword = mEditSearch.text.toString().trim()
                    // A blank keyword shows a hint toast and does not search. Returning false
                    // leaves the action unconsumed.
                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(
                            this@SearchRemoteActivity,
                            R.string.aclink_search_open_door_hint
                        )
                        return false
                    }

                    // The non-null assertion holds because isNullString has just ruled out a blank
                    // keyword.
                    loadData(mKeyword!!)

                    // Returning true marks the search action as handled.
                    return true
                }
                return false
            }
        })

        findViewById<Button>(R.id.btn_cancel).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(view: View) {
                // Cancel closes the screen without clearing any state.
                finish()
            }
        })
    }

    override fun todoAfterNetworkBlocked() {
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    private fun loadData(keyWord: String) {
        val netHelper = TaltevoApp.getNetHelper()
        // When offline, no request is made and UiProgress shows the blocked-network state.
        if (netHelper.isConnected) {
            // This call starts a fresh query for the keyword; its results arrive through the data
            // observer.
            mViewModel.pullUp(null, keyWord)
        } else {
            mUiProgress.networkblocked()
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            // No extras are passed, so the screen always opens with an empty search box and no
            // results.
            val intent = Intent(context, SearchRemoteActivity::class.java)
            context.startActivity(intent)
        }
    }
}
