/*
 * Converts between Date and "yyyy-MM-dd HH:mm" text, using Locale.CHINA. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.taltevo.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    /** Date as yyyy-MM-dd HH:mm; "" for null. */
    public static String changeDate2String3(Date date) {
        return date == null ? "" : new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).format(date);
    }

    /** Parses yyyy-MM-dd HH:mm; null when empty or not parseable. */
    public static Date changeString2DateDetail2(String text) {
        // isNullString also treats whitespace-only text and the literal "null" as empty, so both
        // return null here.
        if (Utils.isNullString(text)) {
            return null;
        }
        try {
            // parse(String) needs only a leading match, so characters after the minutes do not
            // make it fail.
            return new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
