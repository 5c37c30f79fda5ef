/*
 * Runs camera monitoring in stages. checkPrivilege shows loading and asks RealTimeViewModel about
 * the monitor privilege for the "appId" extra. Only a privileged answer resets the monitor page
 * anchor and asks for all live cameras. After that, labels and keyword search change the camera
 * query and the warning switch sends a status. The videos LiveData fills the search list when the
 * latest keyword is non-empty and the live list otherwise. UiProgress over the live list shows
 * loading, empty and error states, and its retries start again from the privilege check.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.RealTimeMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.adapter.SearchMonitorLabelAdapter
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.MonitorViewModel
import com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel.RealTimeViewModel

/**
 * Camera monitoring of the chosen project, for admins with the monitor privilege: the live cameras
 * (all, of one label, or found by keyword) and the exception warning switch.
 */
class MonitorActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {
        /** The privilege a user needs to watch the cameras of an app. */
        const val PRIVILEGE_MONITOR = "monitor"

        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, MonitorActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private val monitorViewModel: MonitorViewModel by viewModels()
    private val realTimeViewModel: RealTimeViewModel by viewModels()

    private lateinit var uiProgress: UiProgress
    private val realTimeAdapter = RealTimeMonitorAdapter(ArrayList())
    private val searchAdapter = SearchMonitorAdapter(ArrayList())
    /**
     * Labels scroll horizontally; each tap changes the camera query.
     */
    private val labelAdapter = SearchMonitorLabelAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_admin_activity_monitor)

        val videoList = findViewById<RecyclerView>(R.id.recycler_view)
        val searchList = findViewById<RecyclerView>(R.id.search_list)
        uiProgress = UiProgress(this, this).attach(findViewById(R.id.content_container), videoList)

        videoList.layoutManager = LinearLayoutManager(this)
        realTimeAdapter.bindToRecyclerView(videoList)
        searchList.layoutManager = LinearLayoutManager(this)
        searchAdapter.bindToRecyclerView(searchList)
        findViewById<RecyclerView>(R.id.label_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        labelAdapter.bindToRecyclerView(findViewById(R.id.label_list))
        // A tapped label is sent as the last parameter, with null for the keyword and the two
        // others.
        labelAdapter.setOnItemClickListener { adapter, _, position ->
            val label = adapter.getItem(position) as? AclinkCameraLabelDTO ?: return@setOnItemClickListener
            realTimeViewModel.setParameters(null, null, null, label.id)
        }

        // Only the search key acts; other editor actions return false so the default handling
        // runs. An empty keyword is sent as null, which is the same all-null query a privileged
        // start sends.
        findViewById<CleanableEditText>(R.id.txt_search).setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            val keyword = v.text.toString().trim()
            realTimeViewModel.setParameters(keyword.ifEmpty { null }, null, null, null)
            true
        }

        val warning = findViewById<SwitchCompat>(R.id.switch_warning)
        warning.setOnCheckedChangeListener { _, checked ->
            monitorViewModel.setStatus(if (checked) 1 else 0)
        }
        // An empty status leaves the switch as it is; "1" turns it on, and any other value turns
        // it off.
        monitorViewModel.warningStatus.observe(this) { status ->
            if (status.isNotEmpty()) warning.isChecked = status == "1"
        }

        monitorViewModel.labels.observe(this) { labelAdapter.setNewData(it) }

        // Holds whether the latest keyword is non-empty; the videos observer reads it to choose
        // the list.
        var searching = false
        realTimeViewModel.keyword.observe(this) { searching = !it.isNullOrEmpty() }
        realTimeViewModel.videos.observe(this) { videos ->
            searchList.visibility = if (searching) View.VISIBLE else View.GONE
            if (searching) searchAdapter.setNewData(videos) else realTimeAdapter.setNewData(videos)
            // The empty or success state is shown only after a successful result, so videos
            // published with a failure leave the error state in place.
            if (realTimeViewModel.result.value?.isSuccess == true) {
                if (videos.isEmpty()) uiProgress.loadingSuccessButEmpty() else uiProgress.loadingSuccess()
            }
            // After UiProgress, which shows videoList again: only the search list shows while searching.
            if (searching) videoList.visibility = View.GONE
        }
        // Failures of the camera query go through the same showError mapping as privilege
        // failures.
        realTimeViewModel.result.observe(this) { result -> result.exceptionOrNull()?.let { showError(it) } }

        // The privilege answer is destructured into a flag and a message.
        realTimeViewModel.monitorPrivilege.observe(this) { (privileged, message) ->
            if (privileged) {
                // A privileged user starts from the first page of monitor data and the unfiltered
                // camera query.
                monitorViewModel.setPageAnchor(null)
                realTimeViewModel.setParameters(null, null, null, null)
            } else {
                val error = realTimeViewModel.privilegeResult.value?.exceptionOrNull()
                if (error != null) showError(error)
                else uiProgress.error(message.ifEmpty { getString(R.string.aclink_admin_monitor_no_privilege) })
            }
        }
        checkPrivilege()
    }

    private fun checkPrivilege() {
        uiProgress.loading()
        // A missing appId is sent as 0.
        realTimeViewModel.setPrivilege(intent.getLongExtra("appId", 0L), PRIVILEGE_MONITOR)
    }

    /**
     * HttpException status -1 shows the no-network state and -3 the network-blocked state. Any
     * other status, or any other exception, shows the generic load error.
     */
    private fun showError(e: Throwable) {
        when ((e as? HttpException)?.statusCode) {
            -1 -> uiProgress.networkNo()
            -3 -> uiProgress.networkblocked()
            else -> uiProgress.error(getString(R.string.load_data_error_2))
        }
    }

    override fun todoAfterEmpty() {}

    /**
     * Retries repeat the privilege check rather than the last query, so a successful retry reloads
     * all cameras without the last label or keyword.
     */
    override fun todoAfterError() {
        checkPrivilege()
    }

    override fun todoAfterNetworkBlocked() {
        checkPrivilege()
    }
}
