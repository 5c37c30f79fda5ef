/*
 * Replaces a packed ARGB color's alpha byte with a scaled fraction.
 */
package com.taltevo.android.utils;

public class ColorUtils {

    public static int getColorWithAlpha(int color, float alpha) {
        // Truncates, so 0.5 gives 127; out-of-range alpha clamps to 0..255.
        int ratio = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return ratio << 24 | (color & 0x00FFFFFF);
    }

}
