/*
 * One cell showing an item's icon above its operation name. The constructor inflates the cell
 * layout into this vertical LinearLayout and keeps its two views. bindData fills them from an
 * ActionPanelDialog.Item and hides the icon when the item has neither a resource id nor a URL.
 * setStaticSize fixes the text width from a dimension instead of leaving the layout's own width.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;

/**
 * One cell of a group panel: the icon above the operation name.
 */
public class GirdActionOperationView extends LinearLayout {

    private final ImageView ivIcon;
    private final TextView tvOperation;

    public GirdActionOperationView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this view, and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_gird_action_operation, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvOperation = findViewById(R.id.tv_operation);
    }

    /**
     * Gives the cell its own fixed width instead of the width of its grid column.
     */
    public void setStaticSize() {
        tvOperation.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.uikit_gird_operation_width);
    }

    public void bindData(ActionPanelDialog.Item item) {
        // The icon is hidden only when both sources are missing: a resource id of 0 and an empty
        // or null URL.
        if (item.getIconResId() == 0 && TextUtils.isEmpty(item.getIconUrl())) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            // With a URL but no resource id, shape_bg_grey_c106 is passed in the resource's place;
            // for example, iconResId 0 plus a URL gives that shape and the URL.
            RequestManager.applyPortrait(ivIcon,
                    item.getIconResId() == 0 ? R.drawable.shape_bg_grey_c106 : item.getIconResId(),
                    item.getIconUrl());
        }
        tvOperation.setText(item.getOperation());
    }
}
