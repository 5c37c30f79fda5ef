/*
 * Searches the user's keys. The search action on the keyboard stores the trimmed keyword and loads
 * the first page. load asks KeyDataRepository for one page, then either replaces or appends the
 * adapter's data and keeps the next page anchor for load-more. mKeyword and mNextPageAnchor are
 * the state that the search box, load-more and retry share. Tapping a row opens
 * MyKeyDetailActivity with the key as JSON and its position.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Searches the user's keys by door name, page by page; a tapped key opens its details.
 */
class SearchKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private lateinit var mAdapter: MyKeyAdapter
    private lateinit var mUiProgress: UiProgress
    /**
     * Empty until the first search; load-more and retry reuse it.
     */
    private var mKeyword = ""
    /**
     * Null after the last page, and also before the first answer arrives.
     */
    private var mNextPageAnchor: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_search_key)
        setTitle(R.string.aclink_search_key)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mUiProgress = UiProgress(this, this).attach(findViewById(R.id.layout_result), recyclerView)
        mAdapter = MyKeyAdapter(ArrayList()).apply {
            bindToRecyclerView(recyclerView)
            setOnItemClickListener { adapter, _, position ->
                MyKeyDetailActivity.actionActivity(this@SearchKeyActivity, GsonHelper.toJson(adapter.getItem(position)), position)
            }
            // Does nothing when no next anchor is known, so the last page ends paging.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mNextPageAnchor?.let { load(it) } }, recyclerView)
        }
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a keyword of only spaces searches with an empty keyword.
                mKeyword = view.text.toString().trim()
                mUiProgress.loading()
                load(null)
            }
            // Returns true for every action, so the editor's own handling of done or next does not
            // run either.
            true
        }
    }

    private fun load(pageAnchor: Long?) {
        KeyDataRepository.listAesUserKeyByUser(this, pageAnchor, mKeyword).observe(this, Observer { result ->
            val response = result.getOrNull()?.response
            if (response == null) {
                // A failed first page shows the error screen; a failed later page only marks
                // load-more as failed and keeps the rows.
                if (pageAnchor == null) mUiProgress.error(result.exceptionOrNull()?.message) else mAdapter.loadMoreFail()
                return@Observer
            }
            val keys = ArrayList<DoorAuthLiteDTO>()
            // Pinned keys come only with the first page and go ahead of the others. For example, 2
            // pinned and 10 others give 12 rows, and a later page adds only its others.
            if (pageAnchor == null) response.topAuths?.let { keys.addAll(it) }
            response.auths?.let { keys.addAll(it) }
            mNextPageAnchor = response.nextPageAnchor
            if (pageAnchor == null) mAdapter.setNewData(keys) else mAdapter.addData(keys)
            // A next anchor keeps load-more on; none ends it.
            if (mNextPageAnchor != null) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
            // Emptiness is judged on the whole list and shows the key hint text.
            if (mAdapter.data.isEmpty()) mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_key_empty_hint)) else mUiProgress.loadingSuccess()
        })
    }

    override fun todoAfterError() {
        mUiProgress.loading()
        load(null)
    }

    override fun todoAfterEmpty() {}

    override fun todoAfterNetworkBlocked() = todoAfterError()

    companion object {
        private const val EXTRA_CHOOSE = "choose"

        // choose goes into the intent under EXTRA_CHOOSE.
        fun actionActivity(context: Context, choose: Boolean) {
            context.startActivity(Intent(context, SearchKeyActivity::class.java).putExtra(EXTRA_CHOOSE, choose))
        }
    }
}
