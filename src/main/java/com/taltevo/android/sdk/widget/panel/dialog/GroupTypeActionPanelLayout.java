/*
 * Shows a grouped action panel with a title area and a content frame. The content frame holds a
 * multi-group view and a single-group view, and exactly one of them is visible, chosen by how many
 * groups were set. update passes each group view the same listener, dismiss flag and close
 * callback that the panel holds, so clicks there behave as in the other panel types.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class GroupTypeActionPanelLayout extends BaseActionPanelLayout {

    private TextView tvTitle;
    private TextView tvSubTitle;
    private MultiGroupTypeOperationView multiGroupTypeOperationView;
    private SingleGroupTypeOperationView singleGroupTypeOperationView;

    public GroupTypeActionPanelLayout(Context context, View view) {
        super(context, view);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_group_content_layout;
    }

    @Override
    protected void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        multiGroupTypeOperationView = layoutContent.findViewById(R.id.multi_group_view);
        singleGroupTypeOperationView = layoutContent.findViewById(R.id.single_group_view);
    }

    @Override
    protected void updateUI() {
        // 标题/副标题
        if (Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(subTitle);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && !Utils.isNullString(subTitle)) {
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
            tvTitle.setSingleLine(true);
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }

        // A null or empty group list hides the content frame; the group views keep whatever they
        // showed before.
        if (CollectionUtils.isEmpty(groupTypeItems)) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);

            // Three groups go to the multi-group view as a list; exactly one group goes to the
            // single-group view as groupTypeItems.get(0).
            if (groupTypeItems.size() > 1) {
                multiGroupTypeOperationView.setVisibility(View.VISIBLE);
                singleGroupTypeOperationView.setVisibility(View.GONE);

                multiGroupTypeOperationView.setItemClickListener(itemClickListener);
                multiGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                multiGroupTypeOperationView.setOnCloseDialogCallback(onCloseDialogCallback);
                multiGroupTypeOperationView.setGroups(groupTypeItems);
            } else {
                multiGroupTypeOperationView.setVisibility(View.GONE);
                singleGroupTypeOperationView.setVisibility(View.VISIBLE);

                singleGroupTypeOperationView.setItemClickListener(itemClickListener);
                singleGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                singleGroupTypeOperationView.setOnCloseDialogCallback(onCloseDialogCallback);
                singleGroupTypeOperationView.setGroup(groupTypeItems.get(0));
            }
        }
    }

    @Override
    protected ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.GROUP;
    }

}
