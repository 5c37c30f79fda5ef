/*
 * RecyclerView adapter that shows action items as rows with an optional icon, an operation text
 * and a description. The adapter keeps the click listener, the dismiss flag and the close
 * callback. It copies them into each holder at bind time, together with the item, and shows no
 * more than eight rows. A row's click handler may first close the dialog through the callback and
 * then report that row's item.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class ListTypeOperationAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so the count is zero until setListItems is called.
     */
    private List<ActionPanelDialog.Item> listItems = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback;
    private boolean dismissAfterClick;

    public ListTypeOperationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy and rebinds every row. A null list would fail
     * later, in getItemCount.
     */
    public void setListItems(List<ActionPanelDialog.Item> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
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
    public SimpleRcvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action_panel_list_item, parent, false));
    }

    /**
     * Everything is set on every bind because holders are reused for other positions.
     */
    @Override
    public void onBindViewHolder(@NonNull SimpleRcvViewHolder holder, int position) {

        ActionPanelDialog.Item item = listItems.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(item);
        viewHolder.setItemClickListener(itemClickListener);
        viewHolder.setDismissAfterClick(dismissAfterClick);
        viewHolder.setOnCloseDialogCallback(onCloseDialogCallback);
    }

    @Override
    public int getItemCount() {
        // With ten items, getItemCount returns eight, so the ninth and tenth items are never bound
        // or shown.
        return Math.min(listItems.size(), 8); // 注意：最多只能显示8项数据
    }

    static class ViewHolder extends SimpleRcvViewHolder {

        NetworkImageView ivIcon;
        TextView tvOperation;
        TextView tvOperationDesc;

        OnActionPanelItemClickListener itemClickListener;
        boolean dismissAfterClick;
        BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback;
        ActionPanelDialog.Item item;

        /**
         * Reads the fields at click time, so the values from the latest bind apply. It closes the
         * dialog before reporting the item.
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

        public ViewHolder(View view) {
            super(view);
            ivIcon = (NetworkImageView) getView(R.id.iv_icon);
            tvOperation = (TextView) getView(R.id.tv_operation);
            tvOperationDesc = (TextView) getView(R.id.tv_operation_desc);

            // Attached once, when the holder is created; the same listener serves every item the
            // holder shows later.
            view.setOnClickListener(mildClickListener);
        }

        void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        void setOnCloseDialogCallback(BaseActionPanelLayout.OnCloseDialogCallback onCloseDialogCallback) {
            this.onCloseDialogCallback = onCloseDialogCallback;
        }

        /**
         * Every view is set on every bind, shown or hidden, so a reused holder never keeps parts
         * of an earlier item. A null item hides the icon and both texts, yet clicking the row
         * still passes null to the listener.
         */
        void bindData(ActionPanelDialog.Item item) {
            this.item = item;

            if (item != null) {

                // The icon is hidden only when there is no resource id (zero) and no usable URL.
                if (item.getIconResId() == 0 && Utils.isNullString(item.getIconUrl())) {
                    ivIcon.setVisibility(View.GONE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    // With a resource id of 0 and a URL present, the shape_bg_grey_c106 drawable
                    // is passed along with the URL; otherwise the item's own resource id is
                    // passed.
                    RequestManager.applyPortrait(
                            ivIcon,
                            item.getIconResId() == 0 ? R.drawable.shape_bg_grey_c106 : item.getIconResId(),
                            item.getIconUrl());
                }

                // An operation text that Utils.isNullString reports as empty hides the view, so
                // the row needs no blank line for it.
                if (!Utils.isNullString(item.getOperation())) {
                    tvOperation.setText(item.getOperation());
                    tvOperation.setVisibility(View.VISIBLE);
                } else {
                    tvOperation.setVisibility(View.GONE);
                }

                if (!Utils.isNullString(item.getOperationDesc())) {
                    tvOperationDesc.setText(item.getOperationDesc());
                    tvOperationDesc.setVisibility(View.VISIBLE);
                } else {
                    tvOperationDesc.setVisibility(View.GONE);
                }
            } else {
                ivIcon.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                tvOperationDesc.setVisibility(View.GONE);
            }
        }
    }
}
