/*
 * Shows the user's door-access QR keys as a swipeable gallery and warns when the device clock is
 * far from a server clock. Keys come from the activity-scoped QRCodeViewModel's result LiveData,
 * are flattened into one ordered list and handed to QRCodeGalleryAdapter on a ViewPager2 with a
 * dots indicator. The fragment stays registered on EventBus from onCreate until onDestroy, and
 * each UpdateEvent received in that span calls pullUp on the shared model. Each onResume fetches a
 * remote timestamp asynchronously and shows or hides the time warning from the background callback
 * by posting to the view.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.vendor.module.aclink.main.qrcode.adapter.QRCodeGalleryAdapter
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeViewModel
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.io.IOException
import kotlin.math.abs
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * The UiProgress.Callback hooks are implemented with empty bodies, so empty, error and blocked
 * states cause no extra action here.
 */
class QRCodeGalleryFragment : BaseFragment(), UiProgress.Callback {

    /**
     * Scoped to the host activity, so this fragment observes the same model instance the activity
     * and any sibling fragments use.
     */
    private val mViewModel: QRCodeViewModel by activityViewModels()
    /**
     * One client per fragment instance, reused by every onResume time check.
     */
    private val client = OkHttpClient()

    companion object {

        @JvmStatic
        fun newInstance(): QRCodeGalleryFragment {
            return QRCodeGalleryFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_qr_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = requireView().findViewById<ViewPager2>(R.id.pager)
        pager.offscreenPageLimit = 1
        // With offsetPx 20 and pageMarginPx 10, a page at position 1 is shifted by -50 px and a
        // page at position -1 by +50 px.
        val pageMarginPx = pager.resources.getDimensionPixelOffset(R.dimen.aclink_pageMargin)
        val offsetPx = pager.resources.getDimensionPixelOffset(R.dimen.aclink_offset)
        // 让相邻页露出一部分
        pager.setPageTransformer { page, position ->
            page.translationX = position * -(2 * offsetPx + pageMarginPx)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.i("loadData from cache")
        // Bound to viewLifecycleOwner so the observer is dropped with the view; every emission
        // builds a fresh adapter from the whole result.
        mViewModel.result.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                val result = it.getOrNull()
                if (result != null) {
                    if (result.response != null) {
                        // An emission whose string form is "{}" is ignored, and the current
                        // adapter stays in place.
                        if (result.toString() != "{}") {
                            // Page order is wgMixKey, mixKey, topKeys, then keys; e.g. both mix
                            // keys, 2 top keys and 3 keys give 7 pages with wgMixKey at index 0.
                            // The list holds Any?, so the adapter must tell the item types apart.
                            val list = arrayListOf<Any?>()
                            if (result.response.wgMixKey != null) {
                                list.add(result.response.wgMixKey)
                            }
                            if (result.response.mixKey != null) {
                                list.add(result.response.mixKey)
                            }
                            if (result.response.topKeys != null)
                                if (result.response.topKeys.isNotEmpty()) {
                                    list.addAll(result.response.topKeys)
                                }
                            if (result.response.keys != null)
                                if (result.response.keys.isNotEmpty()) {
                                    list.addAll(result.response.keys)
                                }
                            Timber.i(GsonHelper.toJson(list))
                            val pager = requireView().findViewById<ViewPager2>(R.id.pager)
                            pager.adapter = QRCodeGalleryAdapter(this, list)
                            Timber.i("pager currentItem")
                            pager.offscreenPageLimit = 1

                            val indicator = requireView().findViewById<DotsIndicator>(R.id.indicator)
                            // Attached after the adapter is set, so the dot count follows the new
                            // list.
                            indicator.setViewPager2(pager)
                        }
                    }
                }
            }
        })

    }

    /**
     * 检查服务器时间与本地时间差，误差过大时显示提示
     */
    override fun onResume() {
        // Runs on every resume, so the warning is rechecked whenever the screen returns to the
        // foreground.
        super.onResume()

        val request =
                Request.Builder().url("http://api.m.taobao.com/rest/api3.do?api=mtop.common.getTimestamp")
                        .build()
        client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.e(e.toString())
                    }

                    // OkHttp calls this on a background thread, so view changes below are posted
                    // to the TextView instead of applied directly.
                    override fun onResponse(call: Call, response: Response) {
                        response.use { response ->
                            if (!response.isSuccessful) throw IOException(
                                    "Unexpected code $response"
                            )

                            // A missing body becomes an empty string, which skips the clock check
                            // entirely.
                            var result = response.body?.string()
                            if (result == null) {
                                result = ""
                            }
                            Timber.i(result)
                            if (result.isNotEmpty()) {
                                // A body that is not JSON is logged like a failed request.
                                val json = try {
                                    JSONObject(result)
                                } catch (e: JSONException) {
                                    Timber.e(e.toString())
                                    return
                                }
                                // Without a "data" object, t falls back to local time, giving a
                                // difference of 0 and hiding the warning. A "data" object without
                                // "t" yields 0 from optLong, which shows the warning.
                                var t = json.optJSONObject("data")?.optLong("t")
                                if (json.optJSONObject("data") == null) {
                                    t = System.currentTimeMillis()
                                }
                                Timber.i(t.toString() + ", " + System.currentTimeMillis() + ", " + (System.currentTimeMillis() - t!!))
                                // The threshold is 180,000 ms in either direction; e.g. server
                                // 1,000,000 and local 1,200,000 differ by 200,000, so the warning
                                // becomes visible.
                                if (abs(System.currentTimeMillis() - t) >= 3 * 60 * 1000) {
                                    // The view is null if the fragment's view was destroyed before
                                    // the response arrived, and in that case no update is made.
                                    if (view?.findViewById<TextView>(R.id.tv_time_exception) != null) {
                                        view?.findViewById<TextView>(R.id.tv_time_exception)?.post {
                                            view?.findViewById<TextView>(R.id.tv_time_exception)?.visibility = View.VISIBLE
                                        }
                                    }
                                } else {
                                    if (view?.findViewById<TextView>(R.id.tv_time_exception) != null) {
                                        view?.findViewById<TextView>(R.id.tv_time_exception)?.post {
                                            view?.findViewById<TextView>(R.id.tv_time_exception)?.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Matches the registration in onCreate, so events still arrive while the view is recreated but
     * stop once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun todoAfterEmpty() {
    }

    override fun todoAfterError() {
    }

    override fun todoAfterNetworkBlocked() {
    }

    /**
     * Delivered on the main thread; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(updateEvent: UpdateEvent?) {
        if (updateEvent != null) {
            Timber.i("UpdateEvent")
            mViewModel.pullUp()
        }
    }
}
