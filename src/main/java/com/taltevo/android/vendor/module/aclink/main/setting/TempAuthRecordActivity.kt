/*
 * Shows a paged list of door authorization records, optionally limited to one auth type passed in
 * the launching intent and filtered by status through a drop-down. One mutable ListDoorAuthCommand
 * is shared: the drop-down, the load-more listener, the network-blocked retry and the
 * detail-screen result each edit its status or pageAnchor and resubmit it through setCommand. The
 * view model's logs LiveData then drives the adapter rows and the UiProgress states. onCreate
 * builds UiProgress and the adapter before it registers the observer, because the observer uses
 * both.
 */
package com.taltevo.android.vendor.module.aclink.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.asksira.dropdownview.DropDownView
import com.asksira.dropdownview.OnDropDownSelectionListener
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class TempAuthRecordActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        private const val REQUEST_CODE = 1
        private const val EXTRA_AUTH_TYPE = "authType"
        @JvmStatic
        fun actionActivity(context: Context, authType: Byte?) {
            val intent = Intent(context, TempAuthRecordActivity::class.java)
            intent.putExtra(EXTRA_AUTH_TYPE, authType)
            context.startActivity(intent)
        }
    }

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: TempAuthRecordAdapter

    /**
     * Every request reuses this one instance, so a change to one field stays in place for later
     * requests unless it is reset.
     */
    private val cmd = ListDoorAuthCommand()

    private var mAuthType: Byte? = null

    private val mViewModel: TempAuthRecordViewModel by viewModels()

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

        // The safe cast gives null when the extra is absent, which selects the all-records title
        // and leaves authType unset on the command.
        mAuthType = intent.getSerializableExtra(EXTRA_AUTH_TYPE) as? Byte

        // Cleared so the first request is an unfiltered first page, matching drop-down position 0.
        cmd.status = null
        cmd.pageAnchor = null
        mAuthType?.let {
            cmd.authType = it
            setTitle(R.string.aclink_settings_temp_auth_record)
        } ?: run {
            setTitle(R.string.aclink_settings_all_auth_record)
        }

        mViewModel.setCommand(cmd)
        mViewModel.logs.observe(this, Observer { result ->
            if (result.isSuccess) {
                val list = result.getOrNull()

                if (!list.isNullOrEmpty()) {
                    // A null anchor on the view model marks a first page, which replaces the rows;
                    // a later page is appended to them.
                    if (mViewModel.pageAnchor == null) {
                        mAdapter.setNewData(list)
                    } else {
                        mAdapter.addData(list)
                    }
                    // isLoadMore picks the footer state: loadMoreComplete lets another page be
                    // requested, loadMoreEnd stops paging.
                    if (mViewModel.isLoadMore()) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                    // Checked after the rows are set, so the empty placeholder appears only when
                    // the adapter really holds no rows.
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(
                                mAuthType?.let {
                                    getString(R.string.aclink_empty_temp_auth_record_placeholder)
                                } ?: getString(R.string.aclink_empty_auth_record_placeholder)
                        )
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                } else if (mViewModel.pageAnchor != null) {
                    // An empty later page ends paging and keeps the rows shown.
                    mAdapter.loadMoreEnd()
                } else {
                    // empty
                    mUiProgress.loadingSuccessButEmpty(
                            mAuthType?.let {
                                getString(R.string.aclink_empty_temp_auth_record_placeholder)
                            } ?: getString(R.string.aclink_empty_auth_record_placeholder)
                    )
                }
            } else {
                // Failure path: the exception is logged with its message and its cause's message.
                val e = result.exceptionOrNull()
                kotlin.run {
                    Timber.i("%s, %s", e?.message, e?.cause?.message)
                    // -1: no network, -3: network blocked
                    if (e is HttpException) when (e.statusCode) {
                        -1 -> mUiProgress.networkNo()
                        -3 -> mUiProgress.networkblocked()
                        else -> {
                            // With no rows shown, a full error screen replaces the list; with rows
                            // already shown, only the load-more footer fails and the rows stay.
                            if (mAdapter.itemCount == 0) {
                                mUiProgress.error(getString(R.string.load_data_error_2))
                            } else { // local data
                                mAdapter.loadMoreFail()
                            }
                        }
                    }
                }
            }
        })

    }

    private fun setupDropDownMenu() {
        val dropDownView = findViewById<DropDownView>(R.id.dropdownview)
        dropDownView.setDropDownListItem(listOf(
                getString(R.string.aclink_all),
                getString(R.string.aclink_valid),
                getString(R.string.aclink_invalid)))
        dropDownView.setPlaceholderText(getString(R.string.aclink_auth_status))
        dropDownView.setSelectingPosition(0)
        dropDownView.setOnSelectionListener(object : OnDropDownSelectionListener {
            override fun onItemSelected(view: DropDownView?, position: Int) {
                // The loading state is shown before the new filtered request is sent.
                mUiProgress.loading() // refresh whatever.
                // Maps the drop-down index to a status; for example, index 1 sends
                // DoorAuthStatus.VALID.code and index 0 sends null for all statuses.
                when (position) {
                    0 -> {
                        cmd.status = null
                    }
                    1 -> {
                        cmd.status = DoorAuthStatus.VALID.code
                    }
                    2 -> {
                        cmd.status = DoorAuthStatus.INVALID.code
                    }
                }
                // The anchor is reset so that a new filter always starts from the first page, and
                // authType is applied again when it is set.
                cmd.pageAnchor = null
                mAuthType?.let {
                    cmd.authType = it
                }
                mViewModel.setCommand(cmd)
            }
        })
    }

    private fun setupUiProgress() {
        // UiProgress is attached over the content container and the list, and it stays in loading
        // until the first result arrives.
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.content_container), findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
            // The !! makes a missing divider drawable throw during setup.
            setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
        })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        mAdapter = TempAuthRecordAdapter(ArrayList()).apply {
            bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
            // The load-more footer is disabled while the rows do not fill a page.
            disableLoadMoreIfNotFullPage()
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as DoorAuthDTO?
                TempAuthRecordDetailActivity.actionActivityForResult(this@TempAuthRecordActivity, GsonHelper.toJson(item), REQUEST_CODE)
            }
            setOnLoadMoreListener({
                // When the view model holds no next anchor, no request is sent; the observer has
                // already ended paging in that case.
                if (mViewModel.nextPageAnchor != null) {
                    cmd.pageAnchor = mViewModel.nextPageAnchor
                    mViewModel.setCommand(cmd)
                }
            }, findViewById<RecyclerView>(R.id.recycler_view))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_search, menu)
        return true
    }

    /**
     * The search menu item opens the search screen; other items go to the base class.
     */
    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            SearchTempAuthActivity.actionActivity(this)
            return true
        }
        return super.onOptionsItemMildSelected(item)
    }

    override fun todoAfterNetworkBlocked() {
        // Retry resubmits the command unchanged, so it asks again for the same page and filter
        // that were blocked.
        mViewModel.setCommand(cmd)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results carrying any other request code are passed only to super.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Refreshes from the first page only when the detail screen reports RESULT_OK.
                cmd.pageAnchor = null
                mViewModel.setCommand(cmd)
            }
        }
    }
}
