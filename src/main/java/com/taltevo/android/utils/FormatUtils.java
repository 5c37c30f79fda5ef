package com.taltevo.android.utils;

import java.util.Locale;

public class FormatUtils {
    /** The number with at least two digits, e.g. 5 -> "05". */
    public static String getFormatNum2(int num) {
        // Locale.US keeps ASCII digits. Longer numbers are not cut: 123 gives "123".
        return String.format(Locale.US, "%02d", num);
    }
}
