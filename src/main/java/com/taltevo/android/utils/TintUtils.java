/*
 * Loads a drawable resource, tints it with a colour resource and sets its bounds. It returns null
 * when the drawable cannot be loaded.
 */
package com.taltevo.android.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {
    /** The drawable resource tinted with the colour resource, with its intrinsic bounds set. */
    public static Drawable tintDrawableRes(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // mutate() comes first, so the tint stays on this instance and does not spread to other
        // drawables that share its state from the same resource.
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        // Bounds are needed when the drawable is drawn directly, for example through
        // setCompoundDrawables. A drawable with no intrinsic size reports -1 for it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
