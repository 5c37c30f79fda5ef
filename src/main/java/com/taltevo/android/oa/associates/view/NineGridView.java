/*
 * Places the child views in rows of three, each row separated from the next by a fixed gap.
 * setAdapter makes the children match the adapter, reusing views already at each index. onMeasure
 * and onLayout then walk the children in the same row-by-row order to size and place them. The
 * adapter's views must carry pixel sizes in their LayoutParams, because each child is measured
 * EXACTLY at those values.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a post's pictures three to a row; the cells come from its NineGridAdapter, which also
 * sizes them.
 */
public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;

    /**
     * Gap between cells and between rows: 4 dp converted to pixels, so 8 px on a density-2 screen.
     */
    private int mSpacing;

    public interface NineGridAdapter<T> {
        int getCount();

        T getItem(int index);

        View getView(int position, View view);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * For each position, the adapter may return the old child to reuse it. If it returns a
     * different view, that view replaces the child at index i. Children beyond the adapter's count
     * are removed afterwards.
     */
    public void setAdapter(NineGridAdapter<?> adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }

    /**
     * Worked example with four children of 100 by 100 and a 10 px gap. The first row is 100 + 110
     * + 110 = 320 wide. Child 3 starts a new row, so height gains 100 + 10. The last row then adds
     * 100, giving 320 by 210 before resolveSize applies the parent's limits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            // A new row begins every third child. The finished row's height, plus a gap (except
            // before the first row), is added to the total.
            if (i % COLUMNS == 0) {
                height += rowHeight + (i > 0 ? mSpacing : 0);
                rowHeight = 0;
                rowWidth = 0;
            }
            rowWidth += child.getMeasuredWidth() + (i % COLUMNS > 0 ? mSpacing : 0);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            width = Math.max(width, rowWidth);
        }
        // The last row has no later child to close it, so its height is added here.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int left = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Here the row break must match onMeasure, so that children are placed in the rows
            // that were measured.
            if (i > 0 && i % COLUMNS == 0) {
                top += rowHeight + mSpacing;
                left = 0;
                rowHeight = 0;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
