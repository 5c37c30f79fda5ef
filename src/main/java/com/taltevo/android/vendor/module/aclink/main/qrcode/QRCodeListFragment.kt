/*
 * Shows a paged list of door-access QR keys held in a view model shared with the host activity.
 * Swipe-refresh, update events and a blocked network all call pullUp, and scrolling to the end
 * calls loadMore. Each result the view model publishes is flattened into one list, which replaces
 * the adapter data when the view model reports the first page and is appended otherwise. A
 * separate nextPageAnchor stream decides whether load-more stays open or ends. Tapping an item
 * opens a detail screen with the item passed as JSON.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeListAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class QRCodeListFragment: BaseFragment(), UiProgress.Callback {

    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity share
     * one result stream and its paging state.
     */
    private val mViewModel: QRCodeViewModel by activityViewModels()
    /**
     * Assigned in setupListAdapter during onViewCreated, which runs before onActivityCreated,
     * where the observers first touch it.
     */
    private lateinit var mAdapter: QRCodeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_fragment_qr_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayout()
        setupRecyclerView()
        // The recycler view gets its layout manager before the adapter binds to it.
        setupListAdapter()
    }

    private fun setupRefreshLayout() {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        refreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme)
        refreshLayout.setOnRefreshListener {
            mViewModel.pullUp()
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.aclink_divider_transparent_large)!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
    }

    private fun setupListAdapter() {
        mAdapter = QRCodeListAdapter(mutableListOf())
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? DoorAccessQRKeyDTO ?: return@setOnItemClickListener
            QRCodeListDetailActivity.actionActivity(requireContext(), GsonHelper.toJson(item))
        }
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
        mAdapter.disableLoadMoreIfNotFullPage()
        // The load-more listener is attached after the adapter is bound to the same recycler view.
        mAdapter.setOnLoadMoreListener({ mViewModel.loadMore() }, requireView().findViewById(R.id.recycler_view))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view's lifecycle removes the observer when the view is destroyed, and
        // a new view is handed the latest stored result again.
        mViewModel.result.observe(viewLifecycleOwner, Observer{ result ->
            Timber.i(result.toString())
            if (result.isSuccess) {
                result.getOrNull()?.let { restResponse ->
                restResponse.response?.let {
                    // Lists are built only when the response's string form is not "{}". An empty
                    // body therefore leaves the adapter unchanged but still stops the spinner.
                    if ("{}" != restResponse.toString()) {
                        // Items are ordered wgMixKey, mixKey, topKeys, then keys. For example, a
                        // present wgMixKey, a null mixKey, two top keys and three keys give six
                        // items, with wgMixKey first.
                        val result = mutableListOf<DoorAccessQRKeyDTO>()
                       it.wgMixKey?.let { key -> result.add(key) }
                        it.mixKey?.let{ key -> result.add(key) }
                        it.topKeys?.let { topkeys -> result.addAll(topkeys)}
                        if (!it.keys.isNullOrEmpty()) {
                            result.addAll(it.keys!!)
                        }



                        // A refresh replaces what is shown, while later pages are appended after
                        // the rows already listed.
                        if (mViewModel.isFirstPage()) {
                            mAdapter.setNewData(result)
                        } else {
                            mAdapter.addData(result)
                        }

                        if (!it.qrIntro.isNullOrEmpty()) { // caches qrIntro
                            // The value overwrites the previous one. A null or empty qrIntro
                            // leaves the earlier cached value in place.
                            val kv = MMKV.mmkvWithID("aclink")
                            kv.encode("qrIntro", it.qrIntro)
                        }
                    }
                }
                }
            } else {
                // Any failed result marks load-more as failed, even when it came from a
                // pull-to-refresh.
                mAdapter.loadMoreFail()
            }
            // The spinner is stopped after both success and failure.
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            if (refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = false
            }
        })
        mViewModel.nextPageAnchor.observe(viewLifecycleOwner, Observer { nextPageAnchor ->
            if (nextPageAnchor != null) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        })
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
        // When the network is blocked, the spinner is shown and the list is reloaded from the
        // first page.
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        if (!refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = true
        }
        mViewModel.pullUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, where the views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent?) {
        event?.let {
            // Registration lasts from onCreate to onDestroy, so the event may come while the
            // fragment has no view; the list is then reloaded without the spinner.
            val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            if (refreshLayout != null && !refreshLayout.isRefreshing) {
                refreshLayout.isRefreshing = true
            }
            mViewModel.pullUp()
        }
    }
}
