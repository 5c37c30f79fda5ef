/*
 * Shows a confirm-style panel: one title line and a single operation text tied to confirmTypeItem.
 * Clicking the text may first close the dialog through the callback and then reports
 * confirmTypeItem to the listener.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;

public class ConfirmTypeActionPanelLayout extends BaseActionPanelLayout {

    private TextView tvTitle;
    private TextView tvOperation;

    /**
     * The listener reads the fields at click time, so it always uses the values from the latest
     * setters. It closes the dialog before reporting the item.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (dismissAfterClick && onCloseDialogCallback != null) {
                onCloseDialogCallback.onCloseDialog();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(confirmTypeItem);
            }
        }
    };

    public ConfirmTypeActionPanelLayout(Context context, View view) {
        super(context, view);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_confirm_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_confirm_content_layout;
    }

    @Override
    protected void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvOperation = layoutContent.findViewById(R.id.tv_operation);

    }

    @Override
    protected void updateUI() {
        // Only one text view is used, so the title wins over the subtitle: with a null title and
        // the subtitle set, the subtitle is shown instead.
        String fullTitle = Utils.isNullString(title) ? subTitle : title;
        tvTitle.setText(fullTitle);

        // Without a confirm item the whole content frame is hidden, so nothing clickable remains.
        if (confirmTypeItem == null) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            tvOperation.setText(confirmTypeItem.getOperation());
            tvOperation.setOnClickListener(mildClickListener);

            // A WARN style gets the red text appearance; every other style gets the default black
            // appearance.
            if (confirmTypeItem.getOperationStyle() == ActionPanelDialog.Item.OperationStyle.WARN) {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Red_Large);
            } else {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
            }
        }
    }

    @Override
    protected ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.CONFIRM;
    }

}
