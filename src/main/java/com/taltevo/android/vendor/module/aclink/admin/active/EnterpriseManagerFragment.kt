/*
 * Hosts an enterprise management menu inside the host activity. It installs its own toolbar as the
 * activity's action bar, shows mActionBarTitle in a title TextView, and opens a different screen
 * from each of three entry containers.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkListActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner

class EnterpriseManagerFragment : ImmersionFragment(), ImmersionOwner {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): EnterpriseManagerFragment {
            val fragment = EnterpriseManagerFragment()
            // The bundle is attached unchanged as the fragment's arguments.
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_activity_enterprise_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(false)
        supportActionBar.setDisplayShowTitleEnabled(false)
        // The built-in title is switched off and cleared, so the text shown is the one tv_title
        // holds.
        title = ""

        setActionBarBackgroundColor(Color.WHITE)
        // When mActionBarTitle is empty, tv_title keeps whatever text the layout gives it.
        if (!Utils.isNullString(mActionBarTitle)) {
            val title: TextView = requireView().findViewById(R.id.tv_title)
            title.text = mActionBarTitle
        }

        requireView().findViewById<LinearLayout>(R.id.ble_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                AclinkListActivity.actionActivity(requireContext())
            }
        })
        requireView().findViewById<LinearLayout>(R.id.face_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                FaceManageActivity.actionActivity(requireContext())
            }
        })
        requireView().findViewById<LinearLayout>(R.id.aclink_500_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View) {
                Aclink500Activity.actionActivity(requireContext())
            }
        })
    }

    override fun initImmersionBar() {
        // fitsSystemWindows(true) pads the fragment's layout clear of the status bar, whose color
        // and dark-icon mode are set here.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }
}
