/*
 * Shows the user's smart card keys in a paged list driven by MySmartCardKeyViewModel. The view
 * model's Bluetooth status decides how the screen starts: status 1 resets the page anchor to null,
 * and any other value shows an error screen. That screen's button either asks the system to enable
 * Bluetooth (status -2) or reloads. Each keys emission replaces the list while the anchor is null
 * and appends otherwise, and the load-more listener moves the anchor to nextPageAnchor. Failures
 * from result pick between a no-network screen, a full error screen and a load-more failure
 * footer.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel

/**
 * The user's keys, page by page, each marked when its lock was found nearby in a Bluetooth scan;
 * with Bluetooth off it asks to turn it on.
 */
class MySmartCardKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel: MySmartCardKeyViewModel by viewModels()
    private lateinit var mUiProgress: UiProgress
    /**
     * Rows show the door and owner names, blank when missing; the tv_near label is visible only
     * when the key's groupName ends with "near".
     */
    private val mAdapter = object : BaseQuickAdapter<AclinkModel, BaseViewHolder>(R.layout.aclink_recycler_item_smart_card_key, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: AclinkModel?) {
            helper.setText(R.id.tv_door_name, item?.dto?.doorName ?: "")
                .setText(R.id.tv_company_name, item?.dto?.ownerName ?: "")
                .setGone(R.id.tv_near, item?.dto?.groupName?.endsWith("near") == true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_fragment_bluetooth)
        setTitle(R.string.aclink_smart_card_key)
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        mUiProgress = UiProgress(this, this).attach(findViewById(R.id.top_layout), refreshLayout)
        mUiProgress.loading()
        // The swipe spinner is stopped at once, and the pull takes the same path as the error
        // button, so with Bluetooth off it asks to enable it instead of reloading.
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing = false
            todoAfterError()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.bindToRecyclerView(recyclerView)
        // Loading more only moves pageAnchor to the view model's next anchor; with none, the
        // listener does nothing.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mViewModel.nextPageAnchor?.let { mViewModel.pageAnchor = it }
        }, recyclerView)

        mViewModel.checkBluetoothStatus.observe(this, Observer {
            if (it == 1) {
                mViewModel.pageAnchor = null
            } else {
                mUiProgress.error(R.drawable.aclink_entrance_guard_bluetooth_off_icon,
                    getString(R.string.aclink_bluetooth_turn_on_tips), getString(R.string.aclink_bluetooth_turn_on))
            }
        })
        mViewModel.keys.observe(this, Observer { keys ->
            if (mViewModel.pageAnchor == null) mAdapter.setNewData(keys) else mAdapter.addData(keys)
            // A non-null next anchor keeps load-more open; null marks the last page, so a single
            // page of 8 keys ends paging at once.
            if (mViewModel.nextPageAnchor != null) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
            // Emptiness is judged on the adapter after the update, so an empty appended page still
            // counts the rows loaded before.
            if (mAdapter.data.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint)) else mUiProgress.loadingSuccess()
        })
        mViewModel.result.observe(this, Observer { result ->
            val e = result.exceptionOrNull() ?: return@Observer
            when {
                // Status code -1 means no network whatever is loaded; otherwise an empty list gets
                // the full error screen, and a non-empty one keeps its rows and fails only the
                // load-more footer.
                e is HttpException && e.statusCode == -1 -> mUiProgress.networkNo()
                mAdapter.data.isEmpty() -> mUiProgress.error(e.message)
                else -> mAdapter.loadMoreFail()
            }
        })
        mViewModel.refresh(true)
    }

    override fun todoAfterError() {
        // -2: Bluetooth is off, so the system is asked to turn it on and the status is checked again on return.
        if (mViewModel.checkBluetoothStatus.value == -2) return startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constant.REQUEST_CODE_ENABLE_BT)
        mUiProgress.loading()
        mViewModel.refresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any answer to the enable request, granted or refused, leads to a fresh load with loading
        // shown.
        if (requestCode == Constant.REQUEST_CODE_ENABLE_BT) {
            mUiProgress.loading()
            mViewModel.refresh(true)
        }
    }

    /**
     * The empty screen offers no action.
     */
    override fun todoAfterEmpty() {}

    /**
     * A blocked network reuses the error path, including the Bluetooth request when the status is
     * -2.
     */
    override fun todoAfterNetworkBlocked() = todoAfterError()

    companion object {
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, MySmartCardKeyActivity::class.java))
        }
    }
}
