/*
 * Draws a 90-degree arc inside the view's padding. While the view is visible and attached, onDraw
 * moves the start angle 6 degrees and requests the next frame itself, so the spin needs no
 * animator and stops once those conditions fail.
 */
package com.taltevo.android.vendor.module.aclink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * A ring with a turning arc, drawn around an avatar while it loads; it turns while visible.
 */
public class CircleLoadingView extends View {
    private static final float DEGREES_PER_FRAME = 6f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mStartAngle;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Three density-independent pixels, e.g. 9 px at density 3.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        mPaint.setColor(ContextCompat.getColor(context, R.color.circle_loading_arc));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width, because the stroke is centered on the path
        // and would otherwise be clipped at the view's edges.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, mStartAngle, 90, false, mPaint);
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            // The modulo keeps the angle in 0 to 360, e.g. 354 + 6 wraps to 0.
            mStartAngle = (mStartAngle + DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
