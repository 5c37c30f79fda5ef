// Stand-in for the oa filemanager module's screen FileManagerViewerFragment; the router is its only caller here.
package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.Router;

public class FileManagerViewerFragment extends androidx.fragment.app.Fragment {
    public static void launcherFragment(Context context, Bundle bundle) { Router.start(context, FileManagerViewerFragment.class, bundle); }
}
