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
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.NavigatorSearchView
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter
import com.taltevo.android.vendor.module.aclink.main.setting.viewmodel.TempAuthRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.aclink_activity_search_temp_auth.*
import timber.log.Timber

class SearchTempAuthActivity : BaseFragmentActivity(),UiProgress.Callback {

    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: TempAuthRecordAdapter

    /**
     * One command object serves both new searches and load-more. Only a new search sets keyWord,
     * so later pages keep the last searched keyword.
     */
    val cmd = ListDoorAuthCommand()
    private val mViewModel by viewModels<TempAuthRecordViewModel>()

    var mKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_temp_auth)

        ImmersionBar
            .with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        // Runs after setContentView because the synthetic view references need the inflated
        // layout.
        initView()
    }

    private fun initView() {
        // UiProgress and the adapter are created before the observer is registered, because the
        // observer and the network check below both use them.
        setupUiProgress()
        setupSearchBar()
        setupRecyclerView()
        setupListAdapter()

        var netHelper = TaltevoApp.getNetHelper()

        // Observed whatever the network, so searches made once it returns are shown.
        mViewModel.logs.observe(this, Observer {
            if (it.isSuccess) {
                val logs = it.getOrNull();
                if (!logs.isNullOrEmpty()) {
                    // A null anchor is treated as the first page of a search, so its rows replace
                    // the list instead of adding to it.
                    if (mViewModel.pageAnchor == null) {
                        // replace data
                        mAdapter.setNewData(logs)
                    } else {
                        // add data
                        mAdapter.addData(logs)
                    }
                    // While more pages remain, loadMoreComplete lets the adapter ask for the next
                    // page; otherwise loadMoreEnd stops paging.
                    if (mViewModel.isLoadMore()) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }

                    if (mAdapter.itemCount == 0) {
                        //empty
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                    } else {
                        mUiProgress.loadingSuccess()
                    }
                } else if (mViewModel.pageAnchor != null) {
                    // An empty later page ends paging and keeps the rows shown.
                    mAdapter.loadMoreEnd()
                } else {
                    // empty
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_result))
                }
            } else {
                val tr = it.exceptionOrNull()
                Timber.i("%s, %s", tr?.message, tr?.cause?.message)
                // Only HttpException failures change the UI. Any other failure is just logged.
                when (tr) {
                    is HttpException -> {
                        when (tr.statusCode) {
                            // network blocked
                            -3 -> {
                                mUiProgress.networkblocked()
                            }
                            // no network
                            -1 -> {
                                mUiProgress.networkNo()
                            }
                            else -> {
                                // With nothing on screen, a full-page error is shown. Otherwise
                                // only the load-more footer fails, so the rows already loaded stay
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
        // This is only a one-time check when the screen opens. No request is sent until the user
        // submits a keyword.
        if (!netHelper.isConnected) {
            mUiProgress.networkNo()
        }
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(this, this).attach(root_container, recycler_view)
    }

    private fun setupSearchBar() {
        val searchView = NavigatorSearchView(this)
        searchView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        searchView.queryHint =
            getString(R.string.aclink_monitor_search_key_hint)
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Fills in an existing keyword and puts the cursor after its last character.
        if(!Utils.isNullString(mKeyword)){
            searchView.setInputText(mKeyword)
            searchView.setSelection(mKeyword.length)
        }
        // search with the entered keyword on the IME search action
        searchView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeyword = v.text.toString()
                ContextCompat.getSystemService(this, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
                // A new search takes the same path as the network-blocked retry: show loading,
                // apply the keyword and restart from the first page.
                todoAfterNetworkBlocked()
                true
            } else {
                false
            }
        })
        // The search bar's button closes the screen instead of submitting.
        searchView.setButtonOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                finish()
            }
        })
        // The search view is installed only when the base action bar exists.
        val baseActionBar = baseActionBar
        if (baseActionBar != null) {
            baseActionBar.customView = searchView
            baseActionBar.setShowDivide(true)
        }
    }

    private fun setupRecyclerView() {
        recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            this.setDrawable(ContextCompat.getDrawable(this@SearchTempAuthActivity, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
        })
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.setHasFixedSize(true)
        recycler_view.setOnTouchListener (object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Hides the keyboard when the list is touched. Returning false still lets the list
                // scroll and handle clicks.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    val systemService = ContextCompat.getSystemService(this@SearchTempAuthActivity, InputMethodManager::class.java)
                    systemService?.hideSoftInputFromWindow(v!!.windowToken, 0)
                }
                return false
            }
        })
    }


    private fun setupListAdapter() {
        this.mAdapter = TempAuthRecordAdapter(ArrayList<DoorAuthDTO>())
        this.mAdapter.bindToRecyclerView(recycler_view)
        // Turns off load-more when the first page does not fill the screen, so a short result does
        // not trigger extra requests.
        this.mAdapter.disableLoadMoreIfNotFullPage()
        this.mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // A null next anchor means there is no further page, so no request is sent.
                if (mViewModel.nextPageAnchor != null) {
                    cmd.pageAnchor = mViewModel.nextPageAnchor
                    mViewModel.setCommand(cmd)
                }
            }
        }, recycler_view)
    }

    companion object {
        /**
         * Starts with no extras, so the keyword begins empty and the list waits for the first
         * search.
         */
        fun actionActivity(context: Context) {
            val intent = Intent(context, SearchTempAuthActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Clearing pageAnchor makes the observer replace the list. For example, after searching "A"
     * and scrolling, the command holds A's next anchor. Searching "B" resets it to null, so B's
     * results replace A's rows instead of being appended.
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
}
