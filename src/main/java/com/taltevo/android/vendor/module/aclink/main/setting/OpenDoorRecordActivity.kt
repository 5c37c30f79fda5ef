/*
 * Shows a paged list of door-open log entries that can be filtered by authorization type. onCreate
 * builds the progress overlay, dropdown, list and adapter, then hands the view model one shared
 * ListDoorAuthCommand, and the observer on logs turns each result into adapter data and progress
 * states. The dropdown, load-more listener and network retry all change that same cmd object and
 * resubmit it. The setup calls must run before the observer is registered, because it uses the
 * lateinit mAdapter and mUiProgress.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.OpenDoorRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.OpenDoorRecordViewModel
import com.gyf.immersionbar.ImmersionBar

import timber.log.Timber

/**
 * 开门记录
 */
class OpenDoorRecordActivity : BaseFragmentActivity(), UiProgress.Callback {
    private val mViewModel by viewModels<OpenDoorRecordViewModel>()
    private lateinit var mAdapter: OpenDoorRecordAdapter
    private lateinit var mUiProgress: UiProgress
    /**
     * One command object is reused for every request, so its authType and pageAnchor carry over
     * from one request to the next.
     */
    private val cmd = ListDoorAuthCommand()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_layout_drop_down_menu)

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        setupUiProgress()
        setupDropDownMenu()
        setupRecyclerView()
        setupListAdapter()

        // A null anchor asks for the first page, and a null authType matches dropdown position 0,
        // which covers all types.
        cmd.pageAnchor = null
        cmd.authType = null
        mViewModel.setCommand(cmd)

        mViewModel.logs.observe(this, Observer {
            if (it.isSuccess) {
                val list = it.getOrNull()
                // The view model's pageAnchor tells a later page from the first. An empty later
                // page only ends load-more and keeps the rows already shown, while an empty first
                // page shows the empty state.
                if (list.isNullOrEmpty() && mViewModel.pageAnchor != null) {
                    mAdapter.loadMoreEnd()
                } else if (list.isNullOrEmpty()) {
                    mUiProgress.loadingSuccessButEmpty()
                } else {
                    // The first page replaces the whole list, and each later page is appended
                    // after it.
                    if (mViewModel.pageAnchor == null) {
                        mAdapter.setNewData(list)
                    } else {
                        mAdapter.addData(list)
                    }

                    // When isLoadMore is false, loadMoreEnd stops the footer from asking for
                    // further pages.
                    if (mViewModel.isLoadMore) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty()
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                }
            } else {
                // Only an HttpException changes the UI. Any other failure is only logged, and the
                // screen stays in its current state.
                val e = it.exceptionOrNull()
                Timber.i("%s, %s", e?.message, e?.cause?.message)
                if (e is HttpException) {
                    Timber.i("%s, %s", e.statusCode, e.message)
                    // -3: network blocked, -1: no network
                    when (e.statusCode) {
                        -3 -> mUiProgress.networkblocked()
                        -1 -> mUiProgress.networkNo()
                        else -> {
                            // For other status codes, an empty list gets the full error page. If
                            // rows are already shown, only the load-more footer fails, so those
                            // rows stay visible.
                            if (mAdapter.itemCount == 0) {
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
        mUiProgress = UiProgress(this, this).attach(
            findViewById(R.id.content_container),
            findViewById(R.id.recycler_view)
        )
        mUiProgress.loading()

    }

    private fun setupDropDownMenu() {
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)
        val menu = listOf(
            getString(R.string.aclink_all),
            getString(R.string.aclink_regular_auth),
            getString(R.string.aclink_temp_auth)
        )
        dropDownView.dropDownListItem = menu
        dropDownView.placeholderText = getString(R.string.aclink_auth_type)
        dropDownView.selectingPosition = 0
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView?, position: Int) {
                mUiProgress.loading()
                // Positions follow the menu order: 0 (all) sends null, 1 (regular) sends the
                // FOREVER code, and 2 (temporary) sends the TEMPERATE code. Any other position
                // leaves authType unchanged.
                when (position) {
                    0 -> cmd.authType = null
                    1 -> cmd.authType = DoorAuthType.FOREVER.code
                    2 -> cmd.authType = DoorAuthType.TEMPERATE.code
                }
                // The anchor is reset so that a new filter starts from the first page and its
                // result replaces the list instead of being appended.
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
            }
        })
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val decoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
        // The !! makes setup throw if the divider drawable cannot be resolved.
        decoration.setDrawable(
            ContextCompat.getDrawable(
                recyclerView.context,
                R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0
            )!!
        )
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        val list = mutableListOf<AclinkLogDTO>()
        val adapter = OpenDoorRecordAdapter(list)
        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener({
            // When there is no next anchor, no request is sent.
            if (mViewModel.nextPageAnchor != null) {
                cmd.pageAnchor = mViewModel.nextPageAnchor
                mViewModel.setCommand(cmd)
            }
        }, findViewById(R.id.recycler_view))

        mAdapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_search, menu)
        return true
    }

    /**
     * Only the search item is handled here, and it opens the search screen. All other items fall
     * through to the base class.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            SearchOpenDoorActivity.actionActivity(this)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    /**
     * The retry resends cmd unchanged, so it repeats the last filter and page anchor.
     */
    override fun todoAfterNetworkBlocked() {
        mViewModel.setCommand(cmd)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, OpenDoorRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

}
