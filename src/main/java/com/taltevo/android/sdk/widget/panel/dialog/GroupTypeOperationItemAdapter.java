/*
 * RecyclerView adapter that shows each action item as a GirdActionOperationView. The adapter keeps
 * the click listener, the dismiss flag and the close callback, and copies them into a holder each
 * time that holder is bound. The holder's click handler reads these copies when it fires, so it
 * may first close the dialog and then report the holder's current item.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeOperationItemAdapter extends RecyclerView.Adapter<GroupTypeOperationItemAdapter.ItemViewHolder> {

    private List<ActionPanelDialog.Item> items = new ArrayList<>();

    private Context context;
    /**
     * When true, cells get a fixed size via setStaticSize and wrap their content; otherwise each
     * cell is as wide as its parent.
     */
    private boolean isStatic;

    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback;
    private boolean dismissAfterClick;

    GroupTypeOperationItemAdapter(Context context) {
        this(context, false);
    }

    GroupTypeOperationItemAdapter(Context context, boolean isStatic) {
        this.context = context;
        this.isStatic = isStatic;
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row. Changes made later to
     * the caller's list show only after another notify.
     */
    public void setItems(List<ActionPanelDialog.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * These setters call no notify, so rows that are already bound keep the old values until they
     * are bound again.
     */
    void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseDialogCallback(BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback) {
        this.onCloseDialogCallback = onCloseDialogCallback;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The one-argument constructor sets isStatic to false, so cells match the parent's width.
        // Passing true instead gives wrap-content cells with a static size.
        GirdActionOperationView girdActionOperationView = new GirdActionOperationView(context);

        ViewGroup.LayoutParams layoutParams;
        if (isStatic) {
            girdActionOperationView.setStaticSize();
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        girdActionOperationView.setLayoutParams(layoutParams);

        return new ItemViewHolder(girdActionOperationView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Set on every bind because holders are reused for other positions, and a recycled holder
        // would otherwise keep the settings it had before.
        holder.setDismissAfterClick(dismissAfterClick);
        holder.setOnCloseDialogCallback(onCloseDialogCallback);
        holder.bindData(items.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        OnActionPanelItemClickListener itemClickListener;
        boolean dismissAfterClick;
        BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback;
        ActionPanelDialog.Item item;

        /**
         * Created once per holder and attached in the constructor; it reads the fields at click
         * time, so rebinding changes what a click does.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (dismissAfterClick && onCloseDialogCallback != null) {
                    onCloseDialogCallback.onCloseDialog();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        };

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(mildClickListener);
        }

        void bindData(ActionPanelDialog.Item item, OnActionPanelItemClickListener itemClickListener) {
            this.item = item;
            this.itemClickListener = itemClickListener;
            // The cast holds because onCreateViewHolder creates only GirdActionOperationView rows.
            GirdActionOperationView girdActionOperationView = (GirdActionOperationView) itemView;
            girdActionOperationView.bindData(item);
        }

        void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        void setOnCloseDialogCallback(BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback) {
            this.onCloseDialogCallback = onCloseDialogCallback;
        }
    }
}
