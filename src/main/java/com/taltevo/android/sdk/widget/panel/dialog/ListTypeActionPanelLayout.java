/*
 * Shows a list-style panel: a title area above a vertical RecyclerView of action rows. The
 * RecyclerView and its ListTypeOperationAdapter are set up once in initViews. Each update sets the
 * title texts and hands the current items, listener, close callback and dismiss flag to the
 * adapter, which shows at most eight rows.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class ListTypeActionPanelLayout extends BaseActionPanelLayout {

    private TextView tvTitle;
    private TextView tvSubTitle;

    private RecyclerView recyclerView;
    private ListTypeOperationAdapter adapter;

    public ListTypeActionPanelLayout(Context context, View view) {
        super(context, view);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_list_content_layout;
    }

    @Override
    protected void initViews() {

        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);

        recyclerView = layoutContent.findViewById(R.id.recycler_view);
        // Vertical list with a divider drawn from the layer_list_divider_with_margin_xl_c107
        // drawable.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL, ContextCompat.getDrawable(context, R.drawable.layer_list_divider_with_margin_xl_c107), false));

        // One adapter is built per layout and reused by every update, so it keeps its items
        // between updates.
        adapter = new ListTypeOperationAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void updateUI() {

        // Same title rules as the grouped panel: a single text gets up to four lines, both texts
        // give a bold one-line title plus the subtitle, and neither text leaves the views
        // untouched while the base class hides the title frame.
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

        // An empty or null list only hides the content frame; the adapter keeps its previous
        // items.
        if (CollectionUtils.isEmpty(listTypeItems)) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            // The adapter copies the listener, callback and flag into holders only when it binds
            // them, so rows bound later pick up the values set on the next lines.
            adapter.setListItems(listTypeItems);
            adapter.setItemClickListener(itemClickListener);
            adapter.setOnCloseDialogCallback(onCloseDialogCallback);
            adapter.setDismissAfterClick(dismissAfterClick);
        }
    }

    @Override
    protected ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.LIST;
    }
}
