/*
 * A vertical picker that draws its adapter's titles around a centre band and tracks position as a
 * pixel offset. Drags move the offset directly through the GestureDetector, while flings and snaps
 * run on the OverScroller and advance in computeScroll. When a gesture ends or the scroller
 * finishes, settle snaps to the nearest item. Once that item is exactly aligned, settle stores it
 * as currentItem and notifies the listener. setCurrentItem jumps without notifying, and the
 * adapter's change callback reuses it to keep the selection inside the new list.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * A vertical wheel of titles: drag or fling it, and it settles on the item nearest the centre,
 * which is the selected one.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Five rows fit in the default height: the centre row plus two above and two below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * 44dp in whole pixels; for example, 132 px at a density of 3.0.
     */
    private final int itemHeight;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    /** Scroll position in pixels: item i is at the centre when offset == i * itemHeight. */
    private int offset;
    /**
     * Changes only in setCurrentItem and settle, so during a drag it still holds the last selected
     * index.
     */
    private int currentItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE0E0E0);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling or snap, so the finger takes over at the current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current Y. Dragging up by 10 px therefore
                // adds 10 to offset and moves toward higher indices, and clamp keeps the result in
                // 0..maxOffset.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because an upward fling has a negative velocityY but must
                // raise offset. The bounds 0 and maxOffset keep the fling inside the list.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // On new titles the current index is kept but clamped; for example, index 7 with a new
        // list of 3 titles becomes 2.
        adapter.setOnChanged(() -> setCurrentItem(currentItem));
        // A newly set adapter always starts at the first item.
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Moves the wheel to index without telling the listener.
     */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // With an empty list, count() - 1 is -1, so min gives -1 and max lifts it to 0;
        // currentItem is 0 even with no items.
        currentItem = Math.max(0, Math.min(index, count() - 1));
        offset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxOffset() {
        // The offset of the last item; for example, 10 items at 132 px give 1188, and an empty
        // list gives 0.
        return Math.max(0, count() - 1) * itemHeight;
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, maxOffset()));
    }

    /**
     * Scrolls to the nearest item, or, when already there, selects it.
     */
    private void settle() {
        // Example with itemHeight 132 and offset 200: 200/132 ≈ 1.52 rounds to 2, the distance is
        // 264 - 200 = 64, and a 200 ms scroll of 64 px starts.
        int nearest = Math.round((float) offset / itemHeight);
        int distance = nearest * itemHeight - offset;
        // When that scroll ends, computeScroll calls settle again. The distance is then 0, and the
        // listener fires only if the index differs from currentItem.
        if (distance != 0) {
            scroller.startScroll(0, offset, 0, distance, 200);
            postInvalidateOnAnimation();
        } else if (nearest != currentItem) {
            currentItem = nearest;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(nearest);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a dragging bottom sheet from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // gestureDetector has already handled this event, so a fling started on ACTION_UP leaves
        // the scroller running. In that case settling waits for computeScroll to see the fling
        // end.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller's Y is clamped like a drag, so offset stays within 0..maxOffset.
            offset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            // A frame is requested even after settle, which lets a snap that settle just started
            // begin advancing.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, for example 660 px at 132 px a row. resolveSize gives way to an
        // exact height from the parent, or to an at-most limit smaller than that.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // One extra row is drawn beyond the visible five on each side, clamped to the list. For
        // example, offset 264 (item 2 centred) gives first = max(0, 2 - 2 - 1) = 0 and last = 2 +
        // 2 + 1 = 5 when there are enough items.
        int first = Math.max(0, offset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        // With no adapter or no items, count() is 0 and last is -1, so the loop never calls
        // adapter.getItem.
        int last = Math.min(count() - 1, offset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            // Normalised so that 1.0 means 2.5 rows from the centre; the centre row's half-height
            // of 0.5 rows maps to 0.2.
            float distance = Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f + 0.5f));
            // Rows within half a row of the centre, meaning a normalised distance below 0.2, get
            // the darker colour.
            textPaint.setColor(distance < 0.5f / (VISIBLE_ITEMS / 2f + 0.5f) ? 0xFF333333 : 0xFF999999);
            // setAlpha must follow setColor, because setColor replaces the alpha. The alpha fades
            // with distance but not below 20%; one row away gives 1 - 0.4 = 0.6, which is alpha
            // 153.
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            // drawText puts the baseline at its y. Subtracting half of ascent plus descent centres
            // the glyphs on the row's y instead.
            canvas.drawText(adapter.getItem(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
