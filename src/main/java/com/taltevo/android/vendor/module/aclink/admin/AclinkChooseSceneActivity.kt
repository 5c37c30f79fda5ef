/*
 * Loads a list of projects for the organization, module and app named in the launch extras, lets
 * the user narrow it by name, and opens a follow-up screen for the tapped project. onCreate builds
 * the progress overlay, search box, list and adapter, and only then asks MoredianViewModel for the
 * projects, because the result observer uses both the overlay and the adapter. A successful load
 * fills mAllProjects as the unfiltered source and mDTOs as the displayed list. Every search
 * rebuilds mDTOs from mAllProjects. Tapping a row stores the project as the current community and
 * passes the same extras on, choosing the target by the "type" extra.
 */
package com.taltevo.android.vendor.module.aclink.admin

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.HttpException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.address.standard.CommunityModel
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter.ChooseSceneAdapter
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.MoredianViewModel
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse
import com.taltevo.rest.acl.ProjectDTO
import com.gyf.immersionbar.ImmersionBar
import timber.log.Timber

class AclinkChooseSceneActivity : BaseFragmentActivity(), UiProgress.Callback {

    /**
     * Assigned in setupListAdapter; being lateinit, it must be set before the first load result
     * arrives, which the call order in onCreate ensures.
     */
    private lateinit var mAdapter : ChooseSceneAdapter

    private val mViewModel by viewModels<MoredianViewModel>()

    /**
     * @param context
     * @param bundle {organizationId: optional, defaults to WorkbenchHelper.getOrgId(),
     *                moduleId: optional, defaults to 0,
     *                appId: optional, defaults to 0,
     *                type: [ModuleType.code],
     * }
     */
    companion object {
        // Copies the whole bundle onto the intent, so navigation and the retry hooks later read
        // these same keys from intent.extras.
        @JvmStatic
        fun actionActivity(context: Context, bundle: Bundle) {
            val intent = Intent(context, AclinkChooseSceneActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the last search text. An empty keyword matches every name, because contains("") is
     * true, so clearing the box restores the full list.
     */
    private var mKeyword = ""

    private lateinit var mUiProgress : UiProgress

    /**
     * Keeps every loaded project; searches always filter from here, never from mDTOs.
     */
    private val mAllProjects: ArrayList<ProjectDTO> = ArrayList()
    /**
     * This list is handed to ChooseSceneAdapter and is only cleared and refilled in place, each
     * time followed by notifyDataSetChanged.
     */
    private val mDTOs: ArrayList<ProjectDTO> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_choose_scene)

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()
        if (!mActionBarTitle.isNullOrEmpty()) {
            setTitle(mActionBarTitle)
        }
        // The overlay and adapter are set up before selectProject, since its observer calls
        // mUiProgress and mAdapter.
        setupUiProgress()
        setupSearchView()
        setupRecyclerView()
        setupListAdapter()

        // Without extras no load starts, so the overlay stays in the loading state set by
        // setupUiProgress.
        intent.extras?.also {
            // organizationId falls back to WorkbenchHelper.getOrgId(), while moduleId and appId
            // fall back to 0 when absent.
            selectProject(it.getLong("organizationId", WorkbenchHelper.getOrgId()), it.getLong("moduleId"),it.getLong("appId"))
        }
    }

    private fun setupUiProgress(){
        mUiProgress = UiProgress(this, this)
                .attach(findViewById<ViewGroup>(android.R.id.content), findViewById<RecyclerView>(R.id.recycler_view))
        mUiProgress.loading()
    }

    private fun setupSearchView(){
        val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)

        val edTexSearch = findViewById<CleanableEditText>(R.id.txt_search)
        edTexSearch.setHint(getString(R.string.aclink_search))

        edTexSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            // Refilters on every edit, untrimmed and case-insensitive: the keyword "gate" keeps
            // "North Gate" but drops "Lobby".
            override fun afterTextChanged(editable: Editable) {
                mKeyword = if (TextUtils.isEmpty(editable)) "" else editable.toString()

                var filterList = ArrayList<ProjectDTO>()

                mAllProjects?.forEach {
                    if (it.projectName.contains(mKeyword, true)) {
                        filterList.add(it)
                    }
                }
                Timber.d("${mKeyword}, ${filterList.size}")

                mDTOs.clear()
                mDTOs.addAll(filterList)
                mAdapter?.notifyDataSetChanged()
            }
        })

        // The keyboard search action trims the text before filtering, so " gate " behaves like
        // "gate". A blank query shows a toast and returns false, leaving the current list as it
        // is.
        findViewById<CleanableEditText>(R.id.txt_search).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm?.hideSoftInputFromWindow(currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    var et = findViewById<CleanableEditText>(R.id.txt_search)
                    mKeyword = et.text.toString().trim()

                    if (Utils.isNullString(mKeyword)) {
                        ToastManager.showToastShort(this@AclinkChooseSceneActivity, R.string.aclink_search_hint)
                        return false
                    }

                    var filterList = ArrayList<ProjectDTO>()

                    mAllProjects?.forEach {
                        if (it.projectName.contains(mKeyword, true)) {
                            filterList.add(it)
                        }
                    }
                    mDTOs.clear()
                    mDTOs.addAll(filterList)
                    mAdapter?.notifyDataSetChanged()

                    // Returning true marks the search action as handled.
                    return true
                }
                return false
            }

        })
    }

    private fun setupRecyclerView(){
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_layer_list_divider_with_margin_xl_e0e0e0)!!)
            })
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
    }

    private fun setupListAdapter(){
        mAdapter = ChooseSceneAdapter(mDTOs).apply {
            bindToRecyclerView(findViewById(R.id.recycler_view))

            setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
                // Rows whose item is not a ProjectDTO are ignored by the safe cast below.
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    val item = adapter.getItem(i)

                    (item as? ProjectDTO)?.let {
                        val model = CommunityModel().apply {
                            id = it.projectId
                            name = it.projectName
                        }
                        // The project is stored as the current community before navigation, which
                        // forwards the original extras unchanged.
                        CommunityHelper.setCurrent(model, false)
                        navigation()
                    }
                }
            })
        }
    }

    private fun selectProject(organizationId: Long, moduleId: Long, appId: Long) {

        // Each call registers a new observer on the LiveData returned for this request, tied to
        // this activity's lifecycle.
        mViewModel.selectProject(this, organizationId, moduleId, appId).observe(this,
                Observer<Result<ListUserRelatedProjectByMenuIdRestResponse>> {

                    if (it.isSuccess) {
                        val response = it.getOrNull()
                        // There is only one branch, so a successful result with a null response
                        // leaves the overlay as it was.
                        when {
                            response?.response != null -> {
                                val projects = response.response
                                // A non-empty list fills both lists and shows the content. An
                                // empty list shows the empty-project tip instead.
                                if (projects != null && projects.isNotEmpty()) {

                                    mDTOs.clear()
                                    mDTOs.addAll(projects)
                                    mAllProjects.addAll(projects)
                                    mAdapter.notifyDataSetChanged()
                                    mUiProgress.loadingSuccess()
                                } else {
                                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_empty_project_tips))
                                }
                            }
                        }

                    } else {
                        val e = it.exceptionOrNull()
                        Timber.i("%s, %s", e?.message, e?.cause?.message)

                        // Only HttpException changes the overlay: status -3 shows the
                        // blocked-network state, -1 the no-network state, and any other code a
                        // generic error. Other exception types are only logged.
                        if (e is HttpException) {
                            when (e.statusCode) {
                                -3 -> {
                                    mUiProgress.networkblocked()
                                }
                                -1 -> {
                                    mUiProgress.networkNo()
                                }
                                else -> {
                                    mUiProgress.error(getString(R.string.load_data_error_2))
                                }
                            }
                        }
                    }
                })
    }

    private fun navigation() {
        intent.extras?.also {
            // Dismisses the overlay, then picks the screen by "type". A missing key reads as 0,
            // and a value matching neither MANAGE nor MONITOR opens nothing.
            mUiProgress.loadingSuccess()
            if (it.getInt("type") == ModuleType.MANAGE.code) {
                AclinkEnterpriseActivity.actionActivity(this, it)
            } else if (it.getInt("type") == ModuleType.MONITOR.code) {
                MonitorActivity.actionActivity(this, it)
            }
        }
    }

    /**
     * The empty state offers no follow-up action here.
     */
    override fun todoAfterEmpty() {
    }

    /**
     * Retries the load with the same extras and defaults as onCreate.
     */
    override fun todoAfterError() {
        intent.extras?.also {
            selectProject(it.getLong("organizationId", WorkbenchHelper.getOrgId()), it.getLong("moduleId"),it.getLong("appId"))
        }
    }

    /**
     * A blocked network retries exactly as an error does.
     */
    override fun todoAfterNetworkBlocked() {
        intent.extras?.also {
            selectProject(it.getLong("organizationId", WorkbenchHelper.getOrgId()), it.getLong("moduleId"),it.getLong("appId"))
        }
    }
}
