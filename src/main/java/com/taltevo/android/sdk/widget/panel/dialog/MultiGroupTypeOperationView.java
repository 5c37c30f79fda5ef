/*
 * Stacks one row per group vertically. setGroups clears the view and, for each group, inflates a
 * row with a title and a horizontal RecyclerView backed by its own GroupTypeOperationItemAdapter.
 * The click listener, dismiss flag and close callback are held in fields and copied into each
 * adapter only while setGroups builds it. They must therefore be set before setGroups; changing
 * them later does not reach adapters already built.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

import java.util.List;

/**
 * Several groups one under another: each group's title above a row of its operations that scrolls
 * sideways.
 */
public class MultiGroupTypeOperationView extends LinearLayout {

    private OnActionPanelItemClickListener itemClickListener;
    private boolean dismissAfterClick;
    private BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback;

    public MultiGroupTypeOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void setOnCloseDialogCallback(BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback) {
        this.onCloseDialogCallback = onCloseDialogCallback;
    }

    public void setGroups(List<ActionPanelDialog.Group> groups) {
        // Clearing first makes each call replace the groups rather than add to them; an empty list
        // leaves the view empty.
        removeAllViews();
        for (ActionPanelDialog.Group group : groups) {
            // attachToRoot is false, so the row takes this layout's params but joins the view only
            // through addView at the end of the loop.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_action_panel_group, this, false);
            TextView tvTitle = row.findViewById(R.id.tv_group_title);
            tvTitle.setText(group.getTitle());
            // Only a null title hides the title view; an empty string keeps it visible.
            tvTitle.setVisibility(group.getTitle() == null ? GONE : VISIBLE);

            RecyclerView recyclerView = row.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Each group gets its own adapter and RecyclerView, so every row scrolls on its own.
            GroupTypeOperationItemAdapter adapter = new GroupTypeOperationItemAdapter(getContext(), true);
            adapter.setItemClickListener(itemClickListener);
            adapter.setDismissAfterClick(dismissAfterClick);
            adapter.setOnCloseDialogCallback(onCloseDialogCallback);
            adapter.setItems(group.getItems());
            recyclerView.setAdapter(adapter);
            addView(row);
        }
    }
}
