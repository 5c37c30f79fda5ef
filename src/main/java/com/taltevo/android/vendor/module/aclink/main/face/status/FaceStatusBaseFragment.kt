/*
 * Builds the status screen that every status fragment shares. onCreateView inflates one layout.
 * onViewCreated sets the message and the two buttons, then observes four LiveData of the
 * activity-scoped FaceViewModel, so every status fragment in the same activity shows the same
 * photo, time, error and link. Subclasses choose their texts through the constructor and change
 * behaviour by overriding onAction and onSecond. The observers are bound to viewLifecycleOwner, so
 * they stop when the view is destroyed and start again on a new view.
 */
package com.taltevo.android.vendor.module.aclink.main.face.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.FaceViewModel

/**
 * One face photo status: the photo, its upload time, the status message, the audit error and the
 * upload intro link from the activity's FaceViewModel, with up to two actions (0: no button).
 * The main action takes a new photo unless overridden.
 */
open class FaceStatusBaseFragment(
    @StringRes private val message: Int,
    @StringRes private val action: Int = 0,
    @StringRes private val second: Int = 0
) : BaseFragment() {

    /**
     * activityViewModels hands every fragment of the host activity the same FaceViewModel, so
     * replacing one status fragment with another keeps the data already loaded.
     */
    protected val viewModel: FaceViewModel by activityViewModels()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.aclink_fragment_face_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_msg).setText(message)
        // A text id of 0 hides the button; both buttons go through the same helper.
        button(view.findViewById(R.id.btn_action), action) { onAction() }
        button(view.findViewById(R.id.btn_second), second) { onSecond() }
        viewModel.avatar.observe(viewLifecycleOwner) { url ->
            val avatar = view.findViewById<ImageView>(R.id.iv_avatar)
            // A null or empty url shows the placeholder drawable; otherwise Glide loads the url
            // cropped to a circle, with the same placeholder while loading.
            if (url.isNullOrEmpty()) {
                avatar.setImageResource(R.drawable.aclink_placeholder_avatar_180)
            } else {
                // Glide.with(this) binds the image load to this fragment's lifecycle.
                Glide.with(this).load(url)
                    .apply(RequestOptions().circleCrop().placeholder(R.drawable.aclink_placeholder_avatar_180))
                    .into(avatar)
            }
        }
        viewModel.uploadTime.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_upload_time).text = it }
        viewModel.error.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tv_error_tips).apply {
                text = it
                // Hidden for null or empty text, so clearing the error removes the line.
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.uploadIntro.observe(viewLifecycleOwner) { url ->
            view.findViewById<TextView>(R.id.tv_face_notice).apply {
                // The click listener is set whether or not the link is visible; a blank url keeps
                // the view gone.
                visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
                setOnClickListener(object : MildClickListener() {
                    override fun onMildClick(v: View?) = UrlHandler.redirect(context, url)
                })
            }
        }
    }

    /**
     * For text 0 the button is only hidden, and its text and listener stay unchanged; otherwise it
     * gets the text and a listener that runs click.
     */
    private fun button(button: Button, @StringRes text: Int, click: () -> Unit) {
        button.visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) {
            button.setText(text)
            button.setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View?) = click()
            })
        }
    }

    /**
     * Default main action: start ShotFaceActivity to take a new photo, using this fragment's
     * context.
     */
    protected open fun onAction() = ShotFaceActivity.actionActivity(context)

    /**
     * Does nothing by default, so a subclass that passes a second text overrides this to give the
     * button an effect.
     */
    protected open fun onSecond() {}
}
