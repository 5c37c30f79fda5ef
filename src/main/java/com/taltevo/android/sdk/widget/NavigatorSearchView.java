/*
 * Composite search bar whose children come from the navigator_search_view layout, inflated into
 * this LinearLayout. Each public method forwards to one of three child views: the icon, the input
 * field or the button. Callers work only through these forwarding methods, so the children stay
 * private.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A search bar for the navigation bar: a search icon, the input field and a button at its end
 * (e.g. "cancel").
 */
public class NavigatorSearchView extends LinearLayout {
    private final ImageView mIcon;
    private final EditText mInput;
    private final TextView mButton;

    public NavigatorSearchView(Context context) {
        this(context, null);
    }

    public NavigatorSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's root children become children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.navigator_search_view, this, true);
        // These ids must exist in the inflated layout; a missing one leaves the field null, and
        // the first call that uses it fails.
        mIcon = findViewById(R.id.navigator_search_icon);
        mInput = findViewById(R.id.navigator_search_input);
        mButton = findViewById(R.id.navigator_search_button);
    }

    /** Colours the search icon. */
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        mIcon.setColorFilter(color, mode);
    }

    public CharSequence getQueryHint() {
        return mInput.getHint();
    }

    public void setQueryHint(CharSequence hint) {
        mInput.setHint(hint);
    }

    public int getImeOptions() {
        return mInput.getImeOptions();
    }

    public void setImeOptions(int imeOptions) {
        mInput.setImeOptions(imeOptions);
    }

    /**
     * Returns a new String copy of the current input, never the live Editable.
     */
    public String getInputText() {
        return mInput.getText().toString();
    }

    public void setInputText(String text) {
        mInput.setText(text);
    }

    /**
     * Passes straight to EditText, which throws if index is beyond the current text length.
     */
    public void setSelection(int index) {
        mInput.setSelection(index);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mInput.setOnEditorActionListener(listener);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }
}
