/*
 * Item decoration for a RecyclerView that reserves space after each item and paints the divider
 * drawable into that space. Both getItemOffsets and onDraw ask hasDivider, so space and drawing
 * agree. Vertical lists get the gap below each item; any other orientation gets it to the right.
 */
package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a list, and after the last one only when asked.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Drawable divider;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation, Drawable divider, boolean showLastDivider) {
        this.orientation = orientation;
        this.divider = divider;
        this.showLastDivider = showLastDivider;
    }

    /**
     * With five items, positions 0 to 3 get a divider and position 4 gets one only if
     * showLastDivider is set. A view with no adapter position, such as one being removed, gets
     * none.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    /**
     * The gap equals the drawable's intrinsic height for vertical lists, or its intrinsic width
     * otherwise, so the drawable must report one.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so items scrolled off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                int top = child.getBottom();
                // The divider spans the list's width inside its left and right padding, starting
                // at the child's bottom edge.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Horizontal counterpart: it starts at the child's right edge and spans the height
                // inside the top and bottom padding.
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
