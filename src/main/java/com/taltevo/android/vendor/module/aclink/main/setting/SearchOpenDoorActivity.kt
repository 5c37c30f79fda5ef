/*
 * Door-open records are searched and paged here. The action-bar search view writes the keyword and
 * a null page anchor into one shared ListDoorAuthCommand and hands it to the view model. The
 * activity observes the view model's logs LiveData and either replaces the adapter rows (anchor
 * null) or appends them (later pages), while UiProgress switches between loading, empty,
 * no-network, blocked and error states. Reaching the list end copies the view model's next anchor
 * into the same command and resubmits it, so that object carries both keyword and paging state
 * between calls.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class SearchOpenDoorActivity : BaseFragmentActivity(), UiProgress.Callback {
    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: OpenDoorRecordAdapter
    private val mViewModel: OpenDoorRecordViewModel by viewModels()
    /**
     * The one command is reused for every request; only keyWord and pageAnchor are overwritten, so
     * a load-more request keeps the keyword of the last search.
     */
    private val cmd: ListDoorAuthCommand = ListDoorAuthCommand()
    /**
     * Starts empty and is set only when a search is submitted, so the prefill in setupSearchBar
     * does nothing on a fresh start.
     */
    var mKeyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_temp_auth)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        // ui progress
        setupUiProgress()

        // search bar
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()
        val netHelper = TaltevoApp.getNetHelper()
        // The observer is registered whatever the network, so results of later searches and
        // retries are shown; without a network the screen starts in its no-network state.
        mViewModel.logs.observe(this, {
            // A null pageAnchor marks a first page: a first search of 20 rows goes to setNewData,
            // and a later page fetched with an anchor goes to addData below the existing rows.
            it.onSuccess { list ->
                if (list.isNullOrEmpty() && mViewModel.pageAnchor != null) {
                    // An empty later page ends paging and keeps the rows shown.
                    mAdapter.loadMoreEnd()
                } else if (list.isNullOrEmpty()) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                } else {
                    if (mViewModel.pageAnchor == null) {
                        mAdapter.setNewData(list)
                    } else {
                        mAdapter.addData(list)
                    }
                    // The view model's isLoadMore flag decides whether the footer stays ready for
                    // another page (loadMoreComplete) or paging stops (loadMoreEnd).
                    if (mViewModel.isLoadMore) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    mUiProgress.loadingSuccess()
                }
            }
            it.onFailure { e ->
                Timber.i("%s, %s", e?.message, e?.cause?.message)
                // Only HttpException changes the UI; failures of any other type are just logged.
                if (e is HttpException) {
                    when (e.statusCode) {
                        -1 -> {
                            mUiProgress.networkNo()
                        }
                        -3 -> {
                            mUiProgress.networkblocked()
                        }
                        else -> {
                            // With no rows yet the whole screen shows an error; with rows already
                            // shown only the load-more footer fails, so the user keeps what was
                            // loaded.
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
        // This check runs after the observer is registered, so a later successful search still
        // replaces the no-network state.
        if (!netHelper.isConnected()) {
            mUiProgress.networkNo()
        }
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).apply {
            attach(findViewById(R.id.root_container), findViewById(R.id.recycler_view))
        }
    }

    /**
     * Setup action bar layout
     */
    private fun setupSearchBar() {
        val customSearchView = NavigatorSearchView(this)
        customSearchView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        customSearchView.queryHint = getString(R.string.aclink_monitor_search_key_hint)
        customSearchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        if (!Utils.isNullString(mKeyword)) {
            customSearchView.setInputText(mKeyword)
            customSearchView.setSelection(mKeyword.length)
        }
        customSearchView.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mUiProgress.loading()
                // The typed text is kept in mKeyword, so a retry after a blocked network repeats it.
                mKeyword = customSearchView.inputText
                cmd.keyWord = mKeyword
                // Resetting the anchor makes the answer count as a first page, replacing old rows
                // rather than appending to them.
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
                return@setOnEditorActionListener true
            }
            // Any other IME action returns false and is left to the view's default handling.
            false
        }
        customSearchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                finish()
            }
        })
        val actionBar = getBaseActionBar()
        if (actionBar != null) {
            actionBar.customView = customSearchView
            actionBar.setShowDivide(true)
        }
    }

    /**
     * Setup recycler view
     */
    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextCompat.getDrawable(this, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        divider.setDrawable(dividerDrawable!!)
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        // Each touch-down hides the soft keyboard; returning false leaves scrolling and item
        // clicks to the RecyclerView.
        recyclerView.setOnTouchListener(View.OnTouchListener { view: View, event: MotionEvent ->
            if (MotionEvent.ACTION_DOWN == event.action) {
                val imm = ContextCompat.getSystemService(this@SearchOpenDoorActivity, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return@OnTouchListener false
        })
    }

    /**
     * Setup list adapter
     */
    private fun setupListAdapter() {
        mAdapter = OpenDoorRecordAdapter(ArrayList())
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mAdapter.bindToRecyclerView(recyclerView)
        // Load-more stays off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener({
            // When the view model has no next anchor, nothing is requested.
            if (mViewModel.nextPageAnchor != null) {
                cmd.pageAnchor = mViewModel.nextPageAnchor
                mViewModel.setCommand(cmd)
            }
        }, recyclerView)
    }

    /**
     * The retry repeats the last submitted keyword from the first page.
     */
    override fun todoAfterNetworkBlocked() {
        mUiProgress.loading()
        cmd.keyWord = mKeyword
        cmd.pageAnchor = null
        mViewModel.setCommand(cmd)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    companion object {
        /**
         * Start activity
         */
        fun actionActivity(context: Context) {
            // No extras are passed, so the screen always opens with an empty search field.
            val intent = Intent(context, SearchOpenDoorActivity::class.java)
            context.startActivity(intent)
        }
    }
}
