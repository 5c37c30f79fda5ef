/*
 * A RecyclerView that lays out one group's items in a four-column grid, through a single
 * GroupTypeOperationItemAdapter made in the constructor. Its setters forward straight to that
 * adapter. Unlike in MultiGroupTypeOperationView, they can therefore be called before or after
 * setGroup.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The operations of a single group as a grid of four columns.
 */
public class SingleGroupTypeOperationView extends RecyclerView {

    private static final int SPAN_COUNT = 4;

    private final GroupTypeOperationItemAdapter adapter;

    public SingleGroupTypeOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With four spans, nine items fill two full rows and one cell of a third.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        adapter = new GroupTypeOperationItemAdapter(context);
        setAdapter(adapter);
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        adapter.setItemClickListener(itemClickListener);
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        adapter.setDismissAfterClick(dismissAfterClick);
    }

    public void setOnCloseDialogCallback(BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback) {
        adapter.setOnCloseDialogCallback(onCloseDialogCallback);
    }

    public void setGroup(ActionPanelDialog.Group group) {
        // Only the group's items are used; its title is not shown in this view.
        adapter.setItems(group.getItems());
    }
}
