/*
 * Shows the user's door access QR keys, and picks a list or a gallery child fragment from how many
 * keys the activity-scoped QRCodeViewModel returns. onViewCreated builds the UiProgress overlay
 * and starts loading. onActivityCreated then calls pullUp and observes the result, so the overlay
 * exists before any result is handled. Keys are gathered in the order wgMixKey, mixKey, topKeys,
 * keys. Choosing the gallery also saves the system brightness and forces the window to full
 * brightness, which onHiddenChanged switches on show and hide.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import timber.log.Timber

class QRCodeFragment : BaseFragment(), UiProgress.Callback {

    /**
     * True means the fragment is the index screen, which adds status-bar padding and a visible
     * toolbar titled with displayName; false hides the toolbar and uses a fixed title.
     */
    private var mIndex: Boolean = false
    private lateinit var mUiProgress: UiProgress

    private val mViewModel: QRCodeViewModel by activityViewModels()
    /**
     * Each lazy child fragment is created once, so each later replace reuses the same instance.
     */
    private val mQRGalleryFragment: QRCodeGalleryFragment by lazy {
        QRCodeGalleryFragment()
    }
    private val mQRListFragment: QRCodeListFragment by lazy {
        QRCodeListFragment()
    }

    /**
     * Holds the system brightness on the 0 to 255 scale, read just before the gallery forces full
     * brightness; it stays 0 if the setting cannot be read.
     */
    private var screenBrightness: Int = 0
    private var displayName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the key is absent, the fragment defaults to the index mode with a visible
            // toolbar; newInstance sets it to false.
            mIndex = arguments?.getBoolean(KEY_INDEX, true) ?: true
            displayName = arguments?.getString("displayName", "") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay wraps the content container, so loading, empty and error states cover the
        // area where the child fragment goes.
        mUiProgress = UiProgress(context, this).attach(
            requireView().findViewById<FrameLayout>(R.id.root),
            requireView().findViewById<FragmentContainerView>(R.id.content)
        )
        mUiProgress.loading()

        if (mIndex) {
            // 首页，有 Toolbar 数据
            view.setPadding(0, DensityUtils.getStatusBarHeight(activity), 0, 0)
            requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE
            requireView().findViewById<Toolbar>(R.id.toolbar)?.title = displayName
        } else {
            requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.GONE
            setTitle(R.string.aclink_title_qr)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.pullUp()
        // Handles results until a child list or gallery shows them, so a retry's result is shown.
        mViewModel.result.observe(viewLifecycleOwner, Observer {
            if (childFragmentManager.findFragmentById(R.id.content) != null) return@Observer
            Timber.i(it.toString())
            it.onSuccess {
                // A null response or an empty "{}" result shows the empty hint.
                if (it?.response == null
                    || it.toString().equals("{}")
                ) {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_qr_empty_hint))
                    return@onSuccess
                }
                val keys = mutableListOf<DoorAccessQRKeyDTO>()
                val data = it.response

                // The two mixed keys, when present, come first, so in the gallery they appear
                // ahead of the top and regular keys.
                if (data?.wgMixKey != null) {
                    keys.add(data?.wgMixKey!!)
                }
                if (data?.mixKey != null) {
                    keys.add(data?.mixKey!!)
                }
                if (!data!!.topKeys.isNullOrEmpty()) {
                    keys.addAll(data!!.topKeys)
                }

                if (!data!!.keys.isNullOrEmpty()) {
                    keys.addAll(data.keys)
                }

                // With no keys, the empty hint is shown only when the view model reports the first
                // page; otherwise the progress state is left as it is.
                if (keys.size == 0) {
                    // 空展示

                    if(mViewModel.isFirstPage()) {
                        mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_qr_empty_hint))
                    }
                } else if (1 > keys.size || 4 < keys.size) {
                    // 卡片样式
                    mViewModel.setIsGallery(false)
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, mQRListFragment)
                        // commitAllowingStateLoss lets the swap go through even if the result
                        // arrives after the state has been saved.
                        commitAllowingStateLoss()
                    }
                    mUiProgress.loadingSuccess()
                } else {
                    // 动画样式
                    mViewModel.setIsGallery(true)
                    childFragmentManager.beginTransaction().run {
                        replace(R.id.content, mQRGalleryFragment)
                        commitAllowingStateLoss()
                    }
                    mUiProgress.loadingSuccess()
                    // The current brightness must be read before setScreenBrightness(255f), so
                    // that onHiddenChanged can restore it later.
                    getScreenBrightness()
                    setScreenBrightness(255f)
                }

            }


            it.onFailure {
                Timber.i("%s, %s", it?.message, it?.cause?.message)
                when (it) {
                    is HttpException -> {
                        // Only HttpException status codes are mapped to overlay states; any other
                        // failure type matches no branch and leaves the overlay unchanged.
                        when (it.statusCode) {
                            -1 -> mUiProgress?.networkNo()
                            -3 -> mUiProgress?.networkblocked()
                            else -> mUiProgress?.error(getString(R.string.load_data_error_2))
                        }
                    }

                }
            }

        })

    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {
        // Calling pullUp again sends a new result to the observer. Since no child fragment has
        // been added yet, that result is handled.
        mViewModel.pullUp()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.i(hidden.toString())
        // When the gallery is in use, showing the fragment forces full brightness and hiding it
        // restores the brightness saved earlier.
        mViewModel.isGallery().value?.let {
            if(it) {
                if (!hidden) {
                    // 如果显示，设置最高亮度
                    setScreenBrightness(255f)
                } else {
                    // 恢复原来的亮度
                    setScreenBrightness(screenBrightness.toFloat())
                }
            }
        }


    }

    /**
     * 设置屏幕亮度，lp 范围 0 ~ 255
     */
    private fun setScreenBrightness(lp: Float) {
        // The value changes only this window's attributes and not the system setting. It is scaled
        // to the 0 to 1 range, so 255 gives 1.0 and 128 gives about 0.502.
        val wl: WindowManager.LayoutParams? = activity?.window?.attributes
        wl?.screenBrightness = lp * (1f / 255f)
        activity?.window?.attributes = wl
    }


    /**
     * 获取屏幕当前亮度
     */
    private fun getScreenBrightness() {
        try {
            // If the setting is missing, the exception is caught and screenBrightness keeps its
            // earlier value.
            screenBrightness = Settings.System.getInt(
                context?.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {

        private const val INTENT_LIGHT_TYPE = "light_type"
        private const val INTENT_VIEW_TYPE = "view_type"
        private const val KEY_INDEX = "key_index"

        @JvmStatic
        fun newInstance(displayType: AclinkQrDisplayType, highlight: Int): QRCodeFragment {
            return QRCodeFragment().apply {
                arguments = bundleOf(
                    KEY_INDEX to false,
                    INTENT_VIEW_TYPE to GsonHelper.toJson(displayType),
                    INTENT_LIGHT_TYPE to highlight
                )
            }
        }
    }

}
