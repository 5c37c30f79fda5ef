/*
 * Lists the user's door passwords in pages through PasswordViewModel and opens
 * PasswordDetailActivity for a tapped row. Setting the page anchor to null requests the first
 * page. Swipe, onResume, and the error and network buttons all do that, while load-more sets the
 * anchor to the next one. Two observers share the work: result stops the swipe spinner and picks
 * how a failure is shown, and keys fills the adapter only when the latest result is not a failure.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.adapter.PasswordOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordViewModel

/** The user's door passwords, pinned ones first, paged; a row opens its detail. */
class PasswordFragment : BaseFragment(), UiProgress.Callback {

    private val mViewModel: PasswordViewModel by viewModels()
    private lateinit var mAdapter: PasswordOpenDoorAdapter
    private lateinit var mUiProgress: UiProgress

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.aclink_fragment_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_password)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mUiProgress = UiProgress(context, this).attach(view.findViewById<FrameLayout>(R.id.top_layout), refresh)
        mUiProgress.loading()
        mAdapter = PasswordOpenDoorAdapter(arrayListOf())
        // Rows that are not a DoorAuthDTO are ignored on tap.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? DoorAuthDTO ?: return@setOnItemClickListener
            PasswordDetailActivity.actionActivity(requireContext(), item, position)
        }
        mAdapter.bindToRecyclerView(recyclerView)
        // With no next anchor, load-more does nothing.
        mAdapter.setOnLoadMoreListener({ mViewModel.getNextPageAnchor()?.let { mViewModel.setPageAnchor(it) } }, recyclerView)
        refresh.setOnRefreshListener { mViewModel.setPageAnchor(null) }

        // The result observer runs before the keys are updated, so the shown state is set here.
        mViewModel.keys.observe(viewLifecycleOwner) { keys ->
            if (mViewModel.result.value?.isFailure == true) return@observe
            // isLoadMore decides between append and replace, so a first-page reload after a swipe
            // drops the old rows.
            if (mViewModel.isLoadMore()) mAdapter.addData(keys) else mAdapter.setNewData(keys)
            // A null next anchor ends paging; otherwise the footer is readied for another page.
            if (mViewModel.getNextPageAnchor() == null) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
            // Emptiness is judged on the adapter after the update, so an empty appended page still
            // counts the earlier rows.
            if (mAdapter.data.isEmpty()) {
                mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_password_empty_hint))
            } else {
                mUiProgress.loadingSuccess()
            }
        }
        mViewModel.result.observe(viewLifecycleOwner) { result ->
            refresh.isRefreshing = false
            // Status -1 means no network; with no rows, the error screen shows a generic message
            // rather than the exception's, and with rows only the load-more footer fails.
            result.onFailure {
                when {
                    (it as? HttpException)?.statusCode == -1 -> mUiProgress.networkNo()
                    mAdapter.data.isEmpty() -> mUiProgress.error(getString(R.string.load_data_error_2))
                    else -> mAdapter.loadMoreFail()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return, so a password changed on the detail screen shows here.
        mViewModel.setPageAnchor(null)
    }

    override fun todoAfterNetworkBlocked() = mViewModel.setPageAnchor(null)

    /**
     * The empty screen offers no action.
     */
    override fun todoAfterEmpty() {}

    override fun todoAfterError() = mViewModel.setPageAnchor(null)
}
