/*
 * Runs a phone-number lookup screen that comes before face capture. Text in the phone field is
 * filtered by length and debounced, and at exactly 11 characters it is passed to the view model's
 * watch. The user result that comes back switches the screen between three display states. The
 * helpers normal, active and error are the only code that sets the phone field's activation and
 * the error line's visibility, and the observers call them after writing any error text. A
 * status-1 user arms the upload button, which opens a bottom sheet fed with that user as JSON.
 */
package com.taltevo.android.vendor.module.aclink.admin.face

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.base.ImmersionFragment
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import reactivecircus.flowbinding.android.widget.textChanges

import timber.log.Timber

class FaceEntryFragment : ImmersionFragment(), ImmersionOwner {

    private val viewModel by viewModels<FaceEntryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.aclink_face_entry_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        // The toolbar has to be installed as the support action bar before the supportActionBar!!
        // calls below, because they depend on it being set.
        activity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        title = "用户人脸录入"
        setActionBarBackgroundColor(Color.WHITE)

        requireView().findViewById<TextView>(R.id.tv_current_project).let { textView ->
            textView.text = "仅用于${CommunityHelper.getCommunityName()}"
            // The community name is read once, when the view is created, so it does not change
            // while the view lives; the tinted icon goes to the left of the text.
            val drawable = TintUtils.tintDrawableRes(
                requireContext(),
                R.drawable.ic_network_disable,
                R.color.sdk_color_134
            )
            requireView().findViewById<TextView>(R.id.tv_current_project)
                .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This is observed with the fragment as owner rather than the view lifecycle. A number
        // posted on this bus fills the field, and the text-change flows below then handle it like
        // typed input.
        LiveEventBus.get("phone", String::class.java).observe(this, Observer {
            requireView().findViewById<CleanableEditText>(R.id.et_phone).setText(it)
        })

        // The refresh is requested before the observers are attached; LiveData still hands its
        // latest value to an observer when it starts, so this order loses nothing.
        viewModel.refresh(true)

        viewModel.uploadIntro.observe(viewLifecycleOwner, Observer {
            // A null or blank intro hides the notice line entirely. Otherwise the intro value is
            // used as the link target, not as displayed text.
            if (it.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.tv_face_notice).let { textView ->
                    textView.visibility = View.GONE
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_face_notice).let { textView ->
                    textView.visibility = View.VISIBLE

                    val content = "输入手机号码后，请按录入须知帮助用户拍摄人像"
                    //将要显示的字符串中的文字部分转换成可以点击的部分
                    val spannableStringBuilder = SpannableStringBuilder().append(content)
                    // Span positions 10 to 14 exclude the end, so they cover the four characters
                    // 录入须知 at indexes 10 to 13 of content; changing the sentence means recomputing
                    // both numbers.
                    spannableStringBuilder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            //点击事件后的响应
                            Timber.i(it)
                            UrlHandler.redirect(context, it)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            //设置文字颜色
                            ds.color = ContextCompat.getColor(
                                requireContext(),
                                R.color.sdk_color_link
                            )
                            // 这样就去掉了下划线
                            ds.isUnderlineText = false
                        }
                    }, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    textView.text = SpannedString(spannableStringBuilder)
                    // LinkMovementMethod is what lets the ClickableSpan receive taps, and the
                    // transparent highlight keeps the pressed link from being shaded.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.highlightColor = ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                }
            }
        })

        requireView().findViewById<CleanableEditText>(R.id.et_phone).isActivated = true


        // textChanges() emits the current text immediately, so a phone number already present
        // (for example, set through the "phone" event) is evaluated without waiting for a
        // keystroke.
        val textChangeFlow = requireView().findViewById<CleanableEditText>(R.id.et_phone)
            .textChanges()

        // 号码不足 11 位时恢复初始状态
        val textClear = textChangeFlow.filter {
            // Lengths 0 to 10 reach this point, including an emptied field. Because debounce(300L)
            // passes a value only after 300 ms with no further text, fast typing causes a single
            // reset.
            it.length < 11
        }.debounce(300L)

        textClear.onEach {

            requireView().findViewById<SubmitMaterialButton>(R.id.btn_upload).updateState(SubmitMaterialButton.STATE_DISABLED)
            requireView().findViewById<TextView>(R.id.tv_error).text = ""

            normal()


        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // This second textChanges flow is collected separately. Both collections run in the view
        // lifecycle scope, so they stop when the view is destroyed.
        val queryFlow = requireView().findViewById<CleanableEditText>(R.id.et_phone)
            .textChanges()

        // 输入满 11 位时查询用户
        val queryCheck = queryFlow.filter {
            // Typing the 11th digit and pausing 300 ms calls watch once with the full number.
            it.length == 11
        }.debounce(300L)

        queryCheck.onEach {
            // The field is read again and trimmed instead of using the emitted value, so
            // surrounding spaces are removed before the lookup.
            val query =
                requireView().findViewById<CleanableEditText>(R.id.et_phone).text?.trim()
                    .toString()
            viewModel.watch(query)

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.findUserResult.observe(viewLifecycleOwner, Observer {
            if (it.isFailure) {
                // Failures without a message are ignored silently; only a non-blank message is
                // shown as a top tip.
                if (it.exceptionOrNull()?.message.isNullOrBlank()) {
                } else {
                    showWarningTopTip(it.exceptionOrNull()?.message)
                }
            }
        })

        viewModel.user.observe(viewLifecycleOwner, Observer {
            // A null user or a null status leaves the screen unchanged, and so does any status
            // other than 0 to 3.
            if (it != null && it.status != null) {
                when (it.status) {
                    // Status 1 is the only case that enables upload. The click listener is
                    // replaced on each such value and captures that user, so the sheet always
                    // receives the most recently found user.
                    1.toByte() -> {
                        active()

                        requireView().findViewById<SubmitMaterialButton>(R.id.btn_upload)
                            .setOnClickListener(object : MildClickListener() {
                                override fun onMildClick(v: View?) {
                                    val json = GsonHelper.toJson(it)

                                    FaceEntryUserInfoBottomFragment.newInstance(json)
                                        .show(requireFragmentManager(), "dialog")
                                }
                            })

                    }
                    2.toByte() -> {
                        // Each error branch sets the error text before error() makes the line
                        // visible.
                        requireView().findViewById<TextView>(R.id.tv_error).text =
                            "手机号码未认证到该项目"
                        error()
                    }
                    3.toByte() -> {
                        requireView().findViewById<TextView>(R.id.tv_error).text = "手机号码格式错误"
                        error()
                    }
                    0.toByte() -> {
                        requireView().findViewById<TextView>(R.id.tv_error).text = "手机号码未注册"
                        error()
                    }
                }
            }
        })
    }

    /**
     * The three state helpers differ only in three settings. normal keeps the field activated,
     * hides the error and disables upload. active does the same but enables upload. error
     * deactivates the field, shows the error and disables upload.
     */
    fun normal() {
        requireView().findViewById<CleanableEditText>(R.id.et_phone).isActivated = true

        requireView().findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        requireView().findViewById<SubmitMaterialButton>(R.id.btn_upload).updateState(SubmitMaterialButton.STATE_DISABLED)
    }

    fun active() {
        requireView().findViewById<CleanableEditText>(R.id.et_phone).isActivated = true

        requireView().findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        requireView().findViewById<SubmitMaterialButton>(R.id.btn_upload).updateState(SubmitMaterialButton.STATE_NORMAL)
    }

    fun error() {
        requireView().findViewById<CleanableEditText>(R.id.et_phone).isActivated = false

        requireView().findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
        requireView().findViewById<SubmitMaterialButton>(R.id.btn_upload).updateState(SubmitMaterialButton.STATE_DISABLED)
    }

    /**
     * Colours the status bar and lets ImmersionBar choose dark or light status-bar icons to suit
     * that colour.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }
}
