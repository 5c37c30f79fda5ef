/*
 * Collects DebugPic records in one process-wide list and formats timestamps for them. Records are
 * appended only through addDebugPic, and that method locks on the class.
 */
package com.taltevo.android.oa.associates.utils;

import com.taltevo.android.oa.associates.bean.DebugPic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The slow and failed picture loads recorded in this process, newest last.
 */
public class DebugPicList {
    /**
     * Static list that keeps records for the life of the process; nothing in this class removes
     * them.
     */
    private static final List<DebugPic> sDebugPics = new ArrayList<>();

    /**
     * A new SimpleDateFormat is built on each call because that class is not thread-safe to share.
     * Only the time of day is kept, in the default time zone: epoch millis ending in 42 ms print
     * as something like 13:05:09.042, with no date.
     */
    public static String getDateStr(long times) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date(times));
    }

    public static synchronized void addDebugPic(DebugPic debugPic) {
        sDebugPics.add(debugPic);
    }
}
