package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.adapter.ICCardAuthAdapter
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardAuthViewModel

/** The door authorisations of one IC card, paged, with a button to sync the card to its doors again. */
class ICCardAuthActivity : BaseFragmentActivity(), UiProgress.Callback {

    private val mViewModel: ICCardAuthViewModel by viewModels()
    private lateinit var mAdapter: ICCardAuthAdapter
    private lateinit var mUiProgress: UiProgress
    private var cardId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_ic_card_auth)
        setTitle(R.string.aclink_ic_card_show_auths)
        cardId = intent.getLongExtra(EXTRA_CARD_ID, 0)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ICCardAuthAdapter(arrayListOf())
        mAdapter.bindToRecyclerView(recyclerView)
        mAdapter.setOnLoadMoreListener({ load(mViewModel.getNextPageAnchor()) }, recyclerView)
        mUiProgress = UiProgress(this, this).attach(findViewById<FrameLayout>(R.id.root_container), recyclerView)
        mUiProgress.loading()

        mViewModel.getResponse().observe(this) { list ->
            if (mViewModel.getPageAnchor() == null) mAdapter.setNewData(list) else mAdapter.addData(list)
            if (mViewModel.isLoadMore()) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
        }
        mViewModel.getResult().observe(this) { result ->
            when {
                result.isFailure && mAdapter.itemCount == 0 -> mUiProgress.error(getString(R.string.load_data_error_2))
                result.isFailure -> mAdapter.loadMoreFail()
                mAdapter.data.isEmpty() -> mUiProgress.loadingSuccessButEmpty()
                else -> mUiProgress.loadingSuccess()
            }
        }
        mViewModel.getSyncResponse().observe(this) { result ->
            hideProgress()
            result.onSuccess {
                showTopTip(R.string.aclink_ic_card_synced)
                load(null)
            }.onFailure { showWarningTopTip(it.message ?: getString(R.string.load_data_error_2)) }
        }
        findViewById<View>(R.id.btn_sync).setOnClickListener {
            showProgress()
            mViewModel.refresh(cardId)
        }
        load(null)
    }

    private fun load(pageAnchor: Long?) {
        mViewModel.setCommand(ListDoorAccessCardAuthCommand().apply {
            this.cardId = this@ICCardAuthActivity.cardId
            this.pageAnchor = pageAnchor
        })
    }

    override fun todoAfterNetworkBlocked() = load(null)

    override fun todoAfterEmpty() {}

    override fun todoAfterError() = load(null)

    companion object {
        const val EXTRA_CARD_ID = "cardId"

        @JvmStatic
        fun actionActivity(context: Context, cardId: Long) {
            context.startActivity(Intent(context, ICCardAuthActivity::class.java).putExtra(EXTRA_CARD_ID, cardId))
        }
    }
}
