/*
 * Loads every key page in a chain. The first page fills the top adapter with the pinned keys, and
 * every page adds its other keys to the common adapter. The user moves rows between the two lists
 * and reorders the pinned ones. Save sends the top adapter's ids in their current order. Both
 * adapters are created with the activity, and move is the only path between them. The content
 * shows only after the last page arrives, and a failed page shows the error screen.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.adapter.CommonKeyAdapter
import com.taltevo.android.vendor.module.aclink.main.key.adapter.TopKeyAdapter

/**
 * Chooses and orders the pinned keys: the pinned ones above (drag to reorder, delete to unpin),
 * the others below (add to pin); save sends the pinned order to the server.
 */
class TopKeyActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mTopAdapter = TopKeyAdapter(ArrayList())
    private val mCommonAdapter = CommonKeyAdapter(ArrayList())
    private lateinit var mUiProgress: UiProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_top_key)
        setTitle(R.string.aclink_top_key)
        mUiProgress = UiProgress(this, this).attach(findViewById(android.R.id.content), findViewById(R.id.content_layout))

        val topList = findViewById<RecyclerView>(R.id.rv_top)
        topList.layoutManager = LinearLayoutManager(this)
        mTopAdapter.bindToRecyclerView(topList)
        // Drag support on the top list: reordering its rows reorders mTopAdapter.data, and that
        // order is what save sends.
        val touchHelper = ItemTouchHelper(ItemDragAndSwipeCallback(mTopAdapter))
        touchHelper.attachToRecyclerView(topList)
        mTopAdapter.enableDragItem(touchHelper)
        // A child click in a pinned row unpins it by appending it to the end of the common list.
        mTopAdapter.setOnItemChildClickListener { _, _, position -> move(mTopAdapter.getItem(position), position, mTopAdapter, mCommonAdapter) }

        val commonList = findViewById<RecyclerView>(R.id.rv_common)
        commonList.layoutManager = LinearLayoutManager(this)
        mCommonAdapter.bindToRecyclerView(commonList)
        // A child click in a common row pins it by appending it to the end of the pinned list.
        mCommonAdapter.setOnItemChildClickListener { _, _, position -> move(mCommonAdapter.getItem(position), position, mCommonAdapter, mTopAdapter) }

        // Starts the first load through the retry path, which shows loading first.
        todoAfterError()
    }

    private fun move(item: DoorAuthLiteDTO?, position: Int, from: com.chad.library.adapter.base.BaseQuickAdapter<DoorAuthLiteDTO, *>,
                     to: com.chad.library.adapter.base.BaseQuickAdapter<DoorAuthLiteDTO, *>) {
        // A null item leaves both lists unchanged; otherwise it is removed by position and
        // appended to the other list.
        item ?: return
        from.remove(position)
        to.addData(item)
    }

    /** Loads every page of the keys: the pinned ones come with the first. */
    private fun load(pageAnchor: Long?) {
        // Each page's answer starts the request for the next page, so pages arrive one after
        // another.
        KeyDataRepository.listAesUserKeyByUser(this, pageAnchor).observe(this, Observer { result ->
            val response = result.getOrNull()?.response
            if (response == null) {
                mUiProgress.error(result.exceptionOrNull()?.message)
                return@Observer
            }
            // Only the first page resets both lists, with the pinned keys coming from topAuths.
            if (pageAnchor == null) {
                mTopAdapter.setNewData(ArrayList(response.topAuths ?: emptyList()))
                mCommonAdapter.setNewData(ArrayList())
            }
            mCommonAdapter.addData(response.auths ?: emptyList())
            val next = response.nextPageAnchor
            // The screen leaves loading only when no next anchor remains.
            if (next != null) load(next) else mUiProgress.loadingSuccess()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.aclink_menu_top_key, menu)
        return true
    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        // Other menu items go to the base class.
        if (item.itemId != R.id.menu_action_save) return super.onOptionsItemMildSelected(item)
        showProgress()
        // Keys without an id are dropped; the order follows the top list, so rows C then A send
        // C's id then A's.
        KeyDataRepository.setTopKeyList(this, mTopAdapter.data.mapNotNull { it.id }).observe(this, Observer { result ->
            hideProgress()
            if (result.isSuccess) {
                showTopTip(R.string.aclink_saved)
            } else {
                showWarningTopTip(result.exceptionOrNull()?.message)
            }
        })
        return true
    }

    /**
     * Reloads every page from the first, replacing any moves that were not saved.
     */
    override fun todoAfterError() {
        mUiProgress.loading()
        load(null)
    }

    override fun todoAfterEmpty() {}

    override fun todoAfterNetworkBlocked() = todoAfterError()

    companion object {
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, TopKeyActivity::class.java))
        }
    }
}
