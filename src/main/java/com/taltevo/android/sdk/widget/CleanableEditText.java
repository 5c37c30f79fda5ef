/*
 * Edit field that draws a clear icon in its end compound-drawable slot whenever it has focus and
 * non-empty text, and empties itself when that icon is tapped. Text changes, focus changes and
 * construction all call updateClearIcon, and that method only swaps the end slot. A touch is
 * counted as hitting the icon by its x position against the end padding and the icon width.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * An EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties the field.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    /**
     * Both the one- and two-argument constructors reach init exactly once, because the
     * one-argument constructor delegates to this one.
     */
    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.cleanable_edit_text_clear);
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are set here
        // to its intrinsic size. Without this the icon would have empty bounds and would not show.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the icon for the initial text and focus, since no text change has happened yet.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot is replaced; the start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end slot, which is non-null only while the icon
        // is shown.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // In left-to-right layout the hit zone is everything right of the icon's left edge.
            // For example, with width 400, end padding 20 and an icon 40 wide, any x of 340 or
            // more counts. In right-to-left layout the zone is mirrored at the start side.
            boolean onIcon = rtl ? x <= getPaddingStart() + end.getBounds().width()
                    : x >= getWidth() - getPaddingEnd() - end.getBounds().width();
            if (onIcon) {
                // Clearing the text triggers afterTextChanged, which hides the icon again.
                // Returning true consumes the release, so EditText does not also handle it.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
