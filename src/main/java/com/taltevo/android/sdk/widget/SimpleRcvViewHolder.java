package com.taltevo.android.sdk.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that finds the views of its item by id and keeps them.
 */
public class SimpleRcvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SimpleRcvViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A missing id stores null, which reads back as not cached, so the lookup is repeated on
        // every call.
        if (view == null) {
            view = itemView.findViewById(id);
            // Cached per holder, so the item view's hierarchy must not be replaced after the first
            // lookup.
            views.put(id, view);
        }
        return view;
    }
}
