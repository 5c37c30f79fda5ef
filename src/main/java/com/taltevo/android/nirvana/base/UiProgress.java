/*
 * Keeps one state value and one inflated state view. Each state method records its state in
 * mState, and all but loadingSuccess then fill the view through show, which sets the spinner,
 * icon, message and button and hides the content. attach must run first; before it, the methods
 * still record the state but change no view. The button handler reads mState at click time, so the
 * callback that runs matches the state shown last.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Switches a screen's area between its content and the loading, empty, error, no-network and
 * network-blocked states. {@link #attach} adds the state view to parent, over the content view;
 * a state's button calls the {@link Callback}: error and no-network retry through
 * todoAfterError / todoAfterNetworkBlocked, network-blocked through todoAfterNetworkBlocked,
 * empty (when given a button text) through todoAfterEmpty.
 */
public class UiProgress {
    public interface Callback {
        void todoAfterError();

        void todoAfterEmpty();

        void todoAfterNetworkBlocked();
    }

    /**
     * mState starts at 0, which matches none of these, until a state method runs.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_NETWORK_NO = 5;
    public static final int STATE_NETWORK_BLOCKED = 6;

    private final Context mContext;
    private final Callback mCallback;
    /**
     * Null leaves the layout's own background in place.
     */
    private final Integer mBackgroundColor;
    private View mContentView;
    private View mStateView;
    private View mLoadingView;
    private ImageView mIconView;
    private TextView mMessageView;
    private Button mButton;
    private int mState;

    public UiProgress(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
        mBackgroundColor = null;
    }

    /** backgroundColor: colour behind the states (0 leaves what is under them visible). */
    public UiProgress(Context context, int backgroundColor, Callback callback) {
        mContext = context;
        mCallback = callback;
        mBackgroundColor = backgroundColor;
    }

    /** Adds the state view to parent (filling it, above its other children); contentView is what loading/error/... hide. */
    public UiProgress attach(ViewGroup parent, View contentView) {
        mContentView = contentView;
        // Inflated with parent only for layout params and added below as parent's last child.
        mStateView = LayoutInflater.from(mContext).inflate(R.layout.ui_progress, parent, false);
        if (mBackgroundColor != null) {
            mStateView.setBackgroundColor(mBackgroundColor);
        }
        mLoadingView = mStateView.findViewById(R.id.ui_progress_loading);
        mIconView = mStateView.findViewById(R.id.ui_progress_icon);
        mMessageView = mStateView.findViewById(R.id.ui_progress_message);
        mButton = mStateView.findViewById(R.id.ui_progress_button);
        mButton.setOnClickListener(v -> onButtonClick());
        // Hidden until a state method runs.
        mStateView.setVisibility(View.GONE);
        parent.addView(mStateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public int getState() {
        return mState;
    }

    public void loading() {
        mState = STATE_LOADING;
        // Shows only the spinner: icon 0 and the null message and button hide the rest.
        show(true, 0, null, null);
    }

    public void loadingSuccess() {
        // The icon, message and button are left as they were; show sets all of them again for the
        // next state.
        mState = STATE_SUCCESS;
        if (mStateView != null) {
            mStateView.setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(null);
    }

    public void loadingSuccessButEmpty(String message) {
        loadingSuccessButEmpty(R.drawable.ui_progress_empty, message, null);
    }

    /** iconRes <= 0 shows no icon; a null button text shows no button. */
    public void loadingSuccessButEmpty(int iconRes, String message, String buttonText) {
        mState = STATE_EMPTY;
        // Only the message falls back to a default; a null buttonText stays null and hides the
        // button.
        show(false, iconRes, message == null ? mContext.getString(R.string.ui_progress_empty) : message, buttonText);
    }

    public void error() {
        error(null);
    }

    public void error(String message) {
        error(R.drawable.ui_progress_error, message, null);
    }

    /** iconRes <= 0 shows no icon; the button reads "retry" unless buttonText is given. */
    public void error(int iconRes, String message, String buttonText) {
        mState = STATE_ERROR;
        // The message and the button text both fall back to string resources, so an error always
        // shows a button.
        show(false, iconRes, message == null ? mContext.getString(R.string.ui_progress_error) : message,
                buttonText == null ? mContext.getString(R.string.ui_progress_retry) : buttonText);
    }

    public void networkNo() {
        mState = STATE_NETWORK_NO;
        show(false, R.drawable.ui_progress_network, mContext.getString(R.string.ui_progress_network_no),
                mContext.getString(R.string.ui_progress_retry));
    }

    public void networkblocked() {
        mState = STATE_NETWORK_BLOCKED;
        show(false, R.drawable.ui_progress_network, mContext.getString(R.string.ui_progress_network_blocked),
                mContext.getString(R.string.ui_progress_retry));
    }

    private void show(boolean loading, int iconRes, String message, String buttonText) {
        if (mStateView == null) {
            return;
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
        mStateView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Zero or a negative id hides the icon instead of loading an invalid resource.
        if (iconRes > 0) {
            mIconView.setImageResource(iconRes);
            mIconView.setVisibility(View.VISIBLE);
        } else {
            mIconView.setVisibility(View.GONE);
        }
        mMessageView.setText(message);
        // A null message hides the text view rather than leaving it empty.
        mMessageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        mButton.setText(buttonText);
        mButton.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
    }

    private void onButtonClick() {
        if (mCallback == null) {
            return;
        }
        switch (mState) {
            case STATE_ERROR:
                mCallback.todoAfterError();
                break;
            case STATE_EMPTY:
                mCallback.todoAfterEmpty();
                break;
            case STATE_NETWORK_NO:
            case STATE_NETWORK_BLOCKED:
                mCallback.todoAfterNetworkBlocked();
                break;
            default:
                break;
        }
    }
}
