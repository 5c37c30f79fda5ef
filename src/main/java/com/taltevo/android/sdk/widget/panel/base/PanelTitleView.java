/*
 * Panel title bar, inflated from a layout, with setters for the title text, the navigator icon and
 * the navigator click listener. The nested Builder fills in the title and icon, and
 * BasePanelFragment attaches the click behaviour.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Title bar of a panel: a navigator button (close or back) and the centred title.
 */
public class PanelTitleView extends FrameLayout {

    public static final int NAVIGATOR_TYPE_CLOSE = 0;
    public static final int NAVIGATOR_TYPE_BACK = 1;

    private final TextView tvTitle;
    private final ImageView ivNavigator;

    public PanelTitleView(Context context) {
        super(context);
        // Inflating with attachToRoot set to true makes this FrameLayout the parent of the
        // layout's views, so the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.panel_title_view, this, true);
        tvTitle = findViewById(R.id.tv_panel_title);
        ivNavigator = findViewById(R.id.iv_panel_navigator);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNavigatorType(int navigatorType) {
        // Any value other than NAVIGATOR_TYPE_BACK, such as 5, shows the close icon. The icon does
        // not change what a click does, which BasePanelFragment decides from isTopLevelPanel.
        ivNavigator.setImageResource(navigatorType == NAVIGATOR_TYPE_BACK
                ? R.drawable.uikit_panel_navigator_back : R.drawable.uikit_panel_navigator_close);
    }

    public void setOnNavigatorClickListener(OnClickListener listener) {
        ivNavigator.setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Close is the default, matching what a top-level panel's navigator does.
         */
        private int navigatorType = NAVIGATOR_TYPE_CLOSE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param navigatorType {@link #NAVIGATOR_TYPE_CLOSE} (default) or {@link #NAVIGATOR_TYPE_BACK}
         */
        public Builder setNavigatorType(int navigatorType) {
            this.navigatorType = navigatorType;
            return this;
        }

        public PanelTitleView createTitleView() {
            PanelTitleView view = new PanelTitleView(context);
            view.setTitle(title);
            view.setNavigatorType(navigatorType);
            return view;
        }
    }
}
