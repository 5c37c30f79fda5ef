package com.taltevo.android.utils;

public class Utils {
    /** True for null, empty or whitespace-only strings and the literal "null". */
    public static boolean isNullString(String s) {
        // Trimmed and case-insensitive, so " NULL " also counts.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
