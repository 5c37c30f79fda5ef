/*
 * Shows nearby Bluetooth door locks in a swipe-refreshable list and opens the one the user picks.
 * Each refresh of the open-door view model first reports whether Bluetooth is on, and only when it
 * is does the fragment ask the Bluetooth view model to refresh; that model's device list and
 * result then drive the list and the UiProgress state. Tapping an item's open button stores its
 * position in the RecyclerView tag, and the open-door status observer reads it back to log a
 * success or reset the button. A broadcast receiver, alive from onCreate to onDestroy, switches
 * between the Bluetooth-off error and a fresh scan as the adapter turns off and on.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.HttpException
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter.BluetoothOpenDoorAdapter
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.BluetoothViewModel
import com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel.OpenDoorViewModel
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity
import com.taltevo.android.vendor.module.aclink.main.setting.AclinkSettingActivity
import timber.log.Timber

class BluetoothFragment : BaseFragment(), UiProgress.Callback {

    companion object {
        @JvmStatic
        fun newInstance(): BluetoothFragment {
            return BluetoothFragment()
        }
    }

    /**
     * Supplies the scanned lock list (lockDevice) and the outcome of the last scan (result), and
     * is refreshed only after Bluetooth is reported on.
     */
    private val mViewModel by viewModels<BluetoothViewModel>()
    /**
     * Owns the Bluetooth-on check, the entry-point refresh and the door-opening call with its
     * status codes.
     */
    private val mOpenDoorViewModel by viewModels<OpenDoorViewModel>()
    /**
     * Assigned in onViewCreated, so anything that touches it, the receiver included, expects the
     * view to exist already.
     */
    private lateinit var mUiProgress: UiProgress
    private lateinit var mAdapter: BluetoothOpenDoorAdapter

    /**
     * Only the final states are handled. The default of 0 matches neither STATE_OFF nor STATE_ON,
     * so the turning-on and turning-off broadcasts and any intent without the extra do nothing.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)){
                BluetoothAdapter.STATE_OFF -> {
                    mUiProgress.error(
                        R.drawable.aclink_entrance_guard_bluetooth_off_icon,
                        getString(R.string.aclink_bluetooth_turn_on_tips),
                        getString(R.string.aclink_bluetooth_turn_on)
                    )
                }
                BluetoothAdapter.STATE_ON -> {
                    mUiProgress.loading()
                    // Goes through the Bluetooth check again instead of scanning directly, so the
                    // check and the scan stay in the same order as on first load.
                    mOpenDoorViewModel.refresh(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregisterReceiver in onDestroy. Both use requireContext(), so the receiver
        // lives from create to destroy and not only while the view exists.
        requireContext().registerReceiver(mReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.aclink_fragment_bluetooth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.aclink_title_bluetooth)
        setupUiProgress()
        setupRefreshLayout()
        setupRecyclerView()
        setupListAdapter()
    }

    private fun setupUiProgress() {
        mUiProgress = UiProgress(context, this)
            .attach(
                requireView().findViewById<FrameLayout>(R.id.top_layout),
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            )
        // The list starts in the loading state until the Bluetooth check or the scan observers
        // replace it.
        mUiProgress.loading()
    }

    private fun setupRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).apply {
            setColorSchemeResources(R.color.swiperefresh_color_scheme)
            setOnRefreshListener {
                // A pull also restarts from the Bluetooth check. The spinner is stopped in the
                // lockDevice observer, so it keeps spinning until a device list is emitted.
                mOpenDoorViewModel.refresh(true)
            }
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The double-bang throws if the divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.aclink_divider_transparent_large)!!)
            }
            addItemDecoration(decoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupListAdapter() {
        // The adapter starts empty; setNewData in the lockDevice observer fills it.
        mAdapter = BluetoothOpenDoorAdapter(ArrayList()).apply {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_open_door) {
                    // Items that are not a LockDevice are ignored, so no progress is shown and no
                    // tag is written.
                    val device = getItem(position) as? LockDevice ?: return@setOnItemChildClickListener
                    (view as? SubmitMaterialButton)?.updateState(SubmitMaterialButton.STATE_SUBMITTING)
                    // The tapped position is kept on the RecyclerView so the openDoorStatus
                    // observer knows which row the result belongs to. Nothing clears it, so later
                    // results read the last tapped position.
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).tag = position

                    showProgress(getString(R.string.aclink_bluetooth_opening))
                    mOpenDoorViewModel.openDoor(device)
                }
            }

            bindToRecyclerView(requireView().findViewById(R.id.recycler_view))
            // The list is only ever replaced as a whole, so paging is switched off.
            setEnableLoadMore(false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so mUiProgress and mAdapter are set and viewLifecycleOwner is
        // available to the observers.
        observer()
        // 同步未同步成功的记录
        SyncLogHelper(requireContext()).syncLogFromDb()
    }

    fun observer() {
        // Starts the check before the observers are attached. LiveData hands its latest value to
        // an observer when it is registered, so an early status still reaches
        // checkBluetoothStatus.
        mOpenDoorViewModel.refresh(true)

        mOpenDoorViewModel.checkBluetoothStatus.observe(viewLifecycleOwner, Observer {
            // 蓝牙未开启时提示打开蓝牙
            if (it == false) {
                mUiProgress.error(
                    R.drawable.aclink_entrance_guard_bluetooth_off_icon,
                    getString(R.string.aclink_bluetooth_turn_on_tips),
                    getString(R.string.aclink_bluetooth_turn_on)
                )
            } else mViewModel.refresh(true)
        })

        mViewModel.lockDevice.observe(viewLifecycleOwner, Observer {
            // A non-empty list always replaces the adapter data. An empty or null list shows the
            // rescan state only when the last result succeeded; after a failure the result
            // observer picks the state instead.
            if (!it.isNullOrEmpty()) {
                mAdapter.setNewData(it)
                mUiProgress.loadingSuccess()
            } else if (mViewModel.result.value?.isSuccess == true) {
                mUiProgress.loadingSuccessButEmpty(-1, getString(R.string.aclink_bluetooth_nearby_empty_tips), getString(R.string.aclink_bluetooth_rescan))
            }

            // Stops the pull-to-refresh spinner started by setOnRefreshListener once any device
            // list arrives.
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            }
        })

        mViewModel.result.observe(viewLifecycleOwner, Observer {
            if (it.isFailure) {
                val exception = it.exceptionOrNull()
                // Every failure is logged, but only an HttpException carrying one of the four
                // codes below changes the UI. Any other failure leaves the current state as it is.
                Timber.i("%s, %s", exception?.message, exception?.cause?.message)
                if (exception is HttpException) {
                    when(exception.statusCode) {
                        -1 -> {
                            mUiProgress.networkNo()
                        }
                        -3 -> {
                            mUiProgress.networkblocked()
                        }
                        -10 -> {
                            mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_bluetooth_empty_hint))
                        }
                        -11 -> {
                            // Code -11 leads to the same rescan empty state that an empty list
                            // produces after a successful scan.
                            mUiProgress.loadingSuccessButEmpty(-1, getString(R.string.aclink_bluetooth_nearby_empty_tips), getString(R.string.aclink_bluetooth_rescan))
                        }
                    }
                }
            }
        })

        mOpenDoorViewModel.openDoorStatus.observe(viewLifecycleOwner, Observer {
            // SUCCESS and SUCCESS2 take the success branch. Any other value, null included, goes
            // to the else branch, which is why result is read null-safely there.
            val result = OpenDoorResult.fromCode(it)
            when (result) {
                OpenDoorResult.SUCCESS, OpenDoorResult.SUCCESS2 -> {
                    hideProgress()
                    showTopTip(result.result)
                    // The sound player is released in its own completion listener, so each success
                    // creates and frees one player.
                    val mp: MediaPlayer = MediaPlayer.create(context, R.raw.zl_opendoor)
                    mp.isLooping = false
                    mp.setOnCompletionListener { it.release() }
                    mp.start()
                    if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null) {
                        val pos = requireView().findViewById<RecyclerView>(R.id.recycler_view).tag as Int?
                        if (pos != null) {
                            // Logs the open against the device at the stored position. The cast
                            // assumes the list still holds a LockDevice at that position.
                            val device = mAdapter.getItem(pos) as LockDevice
                            SyncLogHelper(requireContext()).syncLog(device)
                        }
                    }
                    // Rebinds every row after a success; unlike the failure branch, the success
                    // branch does not reset the button state directly.
                    mAdapter.notifyDataSetChanged()
                }
                else -> {
                    hideProgress()
                    // The warning tip is shown only when the result carries a message; the
                    // progress dialog is hidden either way.
                    if (!result?.result.isNullOrEmpty()) {
                        showWarningTopTip(result?.result)
                    }
                    if (requireView().findViewById<RecyclerView>(R.id.recycler_view) != null) {
                        val pos = requireView().findViewById<RecyclerView>(R.id.recycler_view).tag as Int?
                        if (pos != null) {
                            // Only the row that started the request goes back to STATE_NORMAL,
                            // using the tag written in the click listener.
                            val btn = mAdapter.getViewByPosition(pos, R.id.btn_open_door) as? SubmitMaterialButton
                            btn?.updateState(SubmitMaterialButton.STATE_NORMAL)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result array, as on a cancelled request, returns before the super call.
        if (grantResults.isEmpty())
            return
        // Only request code 1 is handled, and only its first grant result is checked: a denial
        // opens the permission dialog and a grant restarts the Bluetooth check.
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, requireActivity(), requestCode)
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mOpenDoorViewModel.refresh(true)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared first so only the aclink menu entries appear.
        menu.clear()
        inflater.inflate(R.menu.aclink_menu_main, menu)

    }

    override fun onOptionsItemMildSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_mykey -> {
                MyKeyActivity.actionActivity(requireContext())
                true
            }
            R.id.menu_action_setting -> {
                AclinkSettingActivity.actionActivity(requireContext())
                true
            }
            else -> {
                super.onOptionsItemMildSelected(item)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requireContext().unregisterReceiver(mReceiver)
    }

    override fun todoAfterError() {
        try {
            // The request code is matched in onActivityResult. The exception is swallowed so the
            // app does not crash on a device where no activity can handle the enable request.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Constant.REQUEST_CODE_ENABLE_BT)
        }catch (e: Exception){
        }
    }

    /**
     * Both the empty-state and blocked-network retries restart the flow from the Bluetooth check.
     */
    override fun todoAfterEmpty() {
        mOpenDoorViewModel.refresh(true)
    }

    override fun todoAfterNetworkBlocked() {
        mOpenDoorViewModel.refresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUEST_CODE_ENABLE_BT shows loading. The scan itself is
        // started by the receiver when the adapter reports STATE_ON, and a cancelled request
        // leaves the error state in place.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                Constant.REQUEST_CODE_ENABLE_BT -> mUiProgress.loading()
            }
        }
    }
}
