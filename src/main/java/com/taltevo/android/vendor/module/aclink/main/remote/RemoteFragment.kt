/*
 * Shows a paged list of door keys, each with an open-door button, and passes pull-to-refresh,
 * load-more and button taps to RemoteViewModel, then draws its LiveData results. onViewCreated
 * builds the progress overlay, refresh layout, list and adapter. onActivityCreated starts the
 * first load and observes data and remoteOpenMsg. The tapped row's position is kept in the
 * recycler view's tag between the remoteOpen call and the reply message, so that row's button can
 * be set back to normal. UiProgress lays loading, empty, error and network states over the list.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import timber.log.Timber

class RemoteFragment : BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance(): RemoteFragment {
            return RemoteFragment()
        }
    }


    /**
     * Scoped to this fragment by the viewModels delegate, so paging state such as isFirstPage and
     * isLoadMore lives here rather than in the fragment.
     */
    private val mViewModel by viewModels<RemoteViewModel>()
    /**
     * Assigned in setupListAdapter during onViewCreated, so it must not be used before the view
     * exists.
     */
    private lateinit var mAdapter: RemoteOpenDoorAdapter
    private lateinit var mUiProgress: UiProgress

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_remote, container, false)
    }

    /**
     * The recycler view gets its layout manager and divider before the adapter is bound to it in
     * setupListAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.aclink_title_remote)

        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()
    }

    private fun setupUiProgress(){
        // Covers top_layout and the refresh layout, and starts in the loading state until the
        // first data result arrives.
        mUiProgress = UiProgress(context, this).attach(
            requireView().findViewById(R.id.top_layout),
            requireView().findViewById(R.id.swipe_refresh_layout)
        ).apply {
            loading()
        }
    }

    private fun setupRefreshLayout(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.swiperefresh_color_scheme)
            // A swipe reruns pullUp, the same call as the first load; the spinner is cleared in
            // the data observer.
            setOnRefreshListener {
                mViewModel.pullUp()
            }
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.aclink_divider_transparent_large)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    private fun setupListAdapter(){
        // Starts empty and is filled only through setNewData and addData in the data observer.
        val list = ArrayList<AesUserKeyDTO>()
        mAdapter = RemoteOpenDoorAdapter(list)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            // open door
            if (view.id == R.id.btn_open_door) {
                val item = adapter.getItem(position)
                if (item is AesUserKeyDTO) {
                    // A row with no authId is ignored, with no spinner and no request.
                    val authId = item.authId ?: return@setOnItemChildClickListener
                    (view as? SubmitMaterialButton)?.updateState(SubmitMaterialButton.STATE_SUBMITTING)
                    // The position is read back in the remoteOpenMsg observer; a second tap before
                    // that message arrives overwrites it.
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).tag = position
                    mViewModel.remoteOpen(authId)
                }
            }
        }
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
        // Stops load-more from triggering when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mViewModel.loadMore("")
        }, requireView().findViewById(R.id.recycler_view))
    }

    /**
     * The search field works as a button: it cannot take focus, and a tap opens
     * SearchRemoteActivity instead.
     */
    private fun setupSearchView(){
        requireView().findViewById<CleanableEditText>(R.id.txt_search).hint = getString(R.string.aclink_search)
        requireView().findViewById<CleanableEditText>(R.id.txt_search).isFocusable = false
        requireView().findViewById<CleanableEditText>(R.id.txt_search).isFocusableInTouchMode = false
        requireView().findViewById<CleanableEditText>(R.id.txt_search).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                SearchRemoteActivity.actionActivity(requireContext())
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The load starts before the observers attach; LiveData still delivers the latest value
        // once they observe.
        mViewModel.pullUp()

        mViewModel.data.observe(viewLifecycleOwner, Observer {
            Timber.i(it.toString())

            if (it.isSuccess){
                val data = it.getOrNull()
                // An empty or null successful page shows the empty hint on the first page; a later
                // one ends paging and keeps the rows listed.
                if (!data.isNullOrEmpty()){
                    if (mViewModel.isFirstPage){
                        mAdapter.setNewData(data)
                        // The search bar appears only when the first page has 8 or more rows; with
                        // 7 rows it stays hidden.
                        if (mAdapter.itemCount >= 8) {
                            requireView().findViewById<View>(R.id.search_container).visibility = View.VISIBLE
                            setupSearchView()
                        } else {
                            requireView().findViewById<View>(R.id.search_container).visibility = View.GONE
                        }
                    } else {
                        mAdapter.addData(data)
                    }

                    // If isLoadMore is true, the footer stays ready for another page; otherwise
                    // the list is marked as ended.
                    if (mViewModel.isLoadMore) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                    if (mAdapter.itemCount == 0) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                } else if (!mViewModel.isFirstPage) {
                    mAdapter.loadMoreEnd()
                } else {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_remote_empty_hint))
                }
            } else {
                val throwable = it.exceptionOrNull()
                Timber.i("%s, %s", throwable?.message, throwable?.cause?.message)
                // Failures that are not HttpException change no state here apart from stopping the
                // refresh spinner below.
                val exception = throwable as? HttpException
                if (exception != null) when (exception.statusCode) {
                    // network blocked
                    -3 -> mUiProgress.networkblocked()
                    // no network
                    -1 -> mUiProgress.networkNo()
                    else -> {
                        // With no rows, the full-screen error is shown; otherwise only the
                        // load-more footer fails and the listed rows stay.
                        if (mAdapter.itemCount == 0) {
                            mUiProgress.error(getString(R.string.load_data_error_2))
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }
                }
            }

            // Runs after every result, success or failure, so a swipe refresh never stays
            // spinning.
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }
        })

        mViewModel.remoteOpenMsg.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                showTopTip(it)
            }

            // Falls back to row 0 with no tag; getViewByPosition finds no view for a row that is
            // off screen, and then no button is reset.
            val position = requireView().findViewById<RecyclerView>(R.id.recycler_view).tag as? Int ?: 0
            val view = mAdapter.getViewByPosition(position, R.id.btn_open_door)
            (view as? SubmitMaterialButton)?.updateState(SubmitMaterialButton.STATE_NORMAL)
        })
    }

    /**
     * Retrying from the network-blocked state shows the refresh spinner and reloads from the first
     * page call.
     */
    override fun todoAfterNetworkBlocked() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        }
        mViewModel.pullUp()
    }

    /**
     * Empty and error states offer no action here.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }
}
