/*
 * Lists the admin's Bluetooth doors page by page through DevicesViewModel. load sends a page
 * anchor; the devices LiveData fills MoredianDeviceAdapter and the result LiveData reports
 * failures. A null anchor means the first page, which shows the full loading state and replaces
 * the rows. A non-null anchor comes from the view model's next-page anchor and appends rows.
 * UiProgress covers the list for the loading, empty and error states, and its retry callbacks
 * reload from the first page.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter.MoredianDeviceAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel

/** The Bluetooth doors the admin manages, page by page. */
class AclinkListActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, AclinkListActivity::class.java))
        }
    }

    private val viewModel: DevicesViewModel by viewModels()
    private val adapter = MoredianDeviceAdapter(ArrayList())
    private lateinit var uiProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_activity_list)
        setTitle(R.string.aclink_admin_ble_devices)

        val recycler = findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(recycler)
        // Scrolling to the end asks for the page after the view model's current next-page anchor.
        adapter.setOnLoadMoreListener({ load(viewModel.getNextPageAnchor()) }, recycler)
        uiProgress = UiProgress(this, this).attach(findViewById(R.id.content_container), recycler)

        // Rows change only when the latest result succeeded, so devices published alongside a
        // failure are ignored. A null next anchor ends paging; any other value lets the footer
        // load again.
        viewModel.getDevices().observe(this) { doors ->
            if (viewModel.getResult().value?.isSuccess != true) return@observe
            if (viewModel.isLoadMore()) adapter.addData(doors) else adapter.setNewData(doors)
            if (viewModel.getNextPageAnchor() != null) adapter.loadMoreComplete() else adapter.loadMoreEnd()
            if (adapter.data.isEmpty()) uiProgress.loadingSuccessButEmpty() else uiProgress.loadingSuccess()
        }
        // If a later page fails, only the load-more footer is marked failed and the rows already
        // shown stay. A first-page failure with HttpException status -1 shows the no-network
        // state; any other failure shows the generic load error.
        viewModel.getResult().observe(this) { result ->
            val e = result.exceptionOrNull() ?: return@observe
            when {
                viewModel.isLoadMore() -> adapter.loadMoreFail()
                (e as? HttpException)?.statusCode == -1 -> uiProgress.networkNo()
                else -> uiProgress.error(getString(R.string.load_data_error_2))
            }
        }
        load(null)
    }

    /**
     * Every page asks for the DoorAccessType.ZUOLIN code and passes an empty string as the third
     * argument. Only a first-page load shows the full loading state.
     */
    private fun load(pageAnchor: Long?) {
        if (pageAnchor == null) uiProgress.loading()
        viewModel.setCommand(pageAnchor, DoorAccessType.ZUOLIN.code, "")
    }

    override fun todoAfterEmpty() {}

    /**
     * Both retries reload from the first page with the loading state.
     */
    override fun todoAfterError() {
        load(null)
    }

    override fun todoAfterNetworkBlocked() {
        load(null)
    }
}
