package com.taltevo.android.modual.workbench;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;

/**
 * The organization (company) the user's workbench is in. The workbench module that switches it
 * is not in this slice: it stores the id here under "org_id".
 */
public class WorkbenchHelper {
    private static final String NAME = "workbench";
    public static final String KEY_ORG_ID = "org_id";

    public static long getOrgId() {
        // 0 when no id was stored. getLong throws if the key holds a non-long value.
        return TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(KEY_ORG_ID, 0L);
    }
}
