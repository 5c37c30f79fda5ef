/*
 * Changes label and enabled state together. The label shown before submitting is saved on entry to
 * the submitting state and put back on leaving it, and only the ready state leaves the button
 * enabled.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.taltevo.android.R;

/**
 * A submit button with three states (see {@link #updateState(int)}): 0 disabled, 1 ready,
 * 2 submitting (disabled, showing the submitting text until it goes back to 0 or 1).
 */
public class SubmitMaterialButton extends MaterialButton {
    public static final int STATE_DISABLED = 0;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_SUBMITTING = 2;

    /**
     * Starts as ready, but the enabled flag is not touched until the first updateState call.
     */
    private int mState = STATE_NORMAL;
    private CharSequence mNormalText;

    public SubmitMaterialButton(Context context) {
        super(context);
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Worked sequence: "Send" with updateState(2) saves "Send" and shows the submitting text. A
     * second updateState(2) saves nothing, so "Send" is not overwritten by the submitting text.
     * Then updateState(1) restores "Send". Any other state value is stored and leaves the button
     * disabled.
     */
    public void updateState(int state) {
        if (state == STATE_SUBMITTING && mState != STATE_SUBMITTING) {
            mNormalText = getText();
            setText(R.string.submit_material_button_submitting);
        } else if (state != STATE_SUBMITTING && mState == STATE_SUBMITTING) {
            setText(mNormalText);
        }
        mState = state;
        setEnabled(state == STATE_NORMAL);
    }

    public int getState() {
        return mState;
    }
}
