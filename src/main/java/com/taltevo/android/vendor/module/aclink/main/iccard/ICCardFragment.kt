/*
 * Shows the user's first door-access IC card and drives a shared progress view from
 * ICCardViewModel. onViewCreated attaches UiProgress in the loading state, and onActivityCreated
 * subscribes to both the card list and the raw result. onResume triggers a reload each time the
 * screen comes back to the foreground. A non-empty list fills in the name, a masked card number
 * and a button that opens ICCardAuthActivity for that card's id, while an empty list shows the
 * empty hint. Failures are mapped to network or error states, and the network-blocked retry
 * callback reloads through the same view model.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.load.HttpException
import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel.ICCardViewModel
import com.google.android.material.button.MaterialButton

import timber.log.Timber

class ICCardFragment : BaseFragment(), UiProgress.Callback {
    companion object {
        @JvmStatic
        fun newInstance() = ICCardFragment()
    }

    /**
     * Created in setupUiProgress from onViewCreated; the observers registered in onActivityCreated
     * use it, so they rely on onViewCreated having run first.
     */
    private lateinit var mUiProgress: UiProgress
    private val mViewModel: ICCardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.aclink_fragment_ic_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.aclink_title_iccard)

        setupUiProgress()
    }

    private fun setupUiProgress() {
        // Attaches to top_layout and content_container from the inflated layout, so the view must
        // already exist; it stays in the loading state until an observer reports success, empty or
        // error.
        mUiProgress = UiProgress(context, this)
            .attach(requireView().findViewById<FrameLayout>(R.id.top_layout), requireView().findViewById<LinearLayout>(R.id.content_container))
        mUiProgress.loading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewModel.getCards().observe(viewLifecycleOwner, object : Observer<List<DoorAccessCardDTO>> {
            override fun onChanged(list: List<DoorAccessCardDTO>?) {
                // Only the first card is shown, even when the list holds more. A failed load also
                // arrives here as an empty list, so the empty hint can appear alongside the error
                // handling below.
                if (!list.isNullOrEmpty()) {
                    Timber.i(list.toString())
                    val dto = list[0]

                    requireView().findViewById<TextView>(R.id.tv_user_name).text = dto.userName

                    val cardNo = dto.cardNo.toString()
                    // Only the last four characters go into the placeholder string; for example,
                    // card number 12345678 passes "5678". A number shorter than four characters is
                    // passed whole.
                    requireView().findViewById<TextView>(R.id.tv_card_no).text = getString(R.string.aclink_password_hidden_placeholder, cardNo.takeLast(4))

                    requireView().findViewById<MaterialButton>(R.id.btn_show_door_auths)
                        .setOnClickListener {
                            // The listener captures dto, so the button opens the authorizations of
                            // the card shown at the time of this emission.
                            ICCardAuthActivity.actionActivity(requireContext(), dto.id)
                        }


                    mUiProgress.loadingSuccess()
                } else {
                    mUiProgress.loadingSuccessButEmpty(getString(R.string.aclink_ic_card_empty_hint))
                }
            }
        })
        mViewModel.getResult().observe(viewLifecycleOwner, Observer { result ->
            if (result.isFailure) {
                result.exceptionOrNull().let { e ->
                    Timber.i("%s, %s", e?.message, e?.cause?.message)

                    when (e) {
                        is HttpException -> {
                            // Status -3 maps to the blocked-network state and -1 to the no-network
                            // state, and any other code shows the generic load error. Failures
                            // that are not HttpException leave the progress view unchanged.
                            when (e.statusCode) {
                                -3 -> { // 网络异常
                                    mUiProgress.networkblocked()
                                }
                                -1 -> { // 网络异常
                                    mUiProgress.networkNo()
                                }
                                else -> {
                                    mUiProgress.error(getString(R.string.load_data_error_2))
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun todoAfterNetworkBlocked() {
        // Retrying from the blocked-network state re-runs the same load as onResume.
        mViewModel.refresh(true)
    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from ICCardAuthActivity shows fresh card data.
        mViewModel.refresh(true)
    }
}
