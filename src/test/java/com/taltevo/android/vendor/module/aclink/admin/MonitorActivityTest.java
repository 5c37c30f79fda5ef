/*
 * Tests the camera monitor screen, opened with an app id in the intent. With id 301 the admin sees
 * cameras and labels, filters by a label, and searches by keyword into a separate result list. The
 * admin also toggles the exception warning, which is checked in the server's adminSettings store.
 * With id 999 the screen shows the no-privilege message instead.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest extends AdminServerTest {

    /**
     * The tests pass 301 for an admin who may watch the cameras and 999 for one who may not.
     */
    private MonitorActivity start(long appId) {
        Intent intent = new Intent(context, MonitorActivity.class).putExtra("appId", appId);
        return Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();
    }

    /**
     * Returns the adapter of the RecyclerView with the given id; the tests use the camera, label
     * and search lists.
     */
    private static BaseQuickAdapter<?, ?> adapter(MonitorActivity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void privilegedAdminWatchesCamerasByLabelAndKeyword() throws Exception {
        MonitorActivity activity = start(301);
        BaseQuickAdapter<?, ?> cameras = adapter(activity, R.id.recycler_view);
        BaseQuickAdapter<?, ?> labels = adapter(activity, R.id.label_list);
        // The camera and label lists load separately, so the wait covers both: three cameras and
        // two labels.
        waitUntil(() -> cameras.getData().size() == 3 && labels.getData().size() == 2);

        // Clicking label position 1 narrows the camera list from three rows to one.
        labels.getOnItemClickListener().onItemClick(labels, new View(context), 1);   // Parking
        waitUntil(() -> cameras.getData().size() == 1);

        EditText search = activity.findViewById(R.id.txt_search);
        search.setText("Entrance");
        // The search runs on the IME search action, not on typing, so onEditorAction is called
        // after setText. Results go to search_list, which is shown while recycler_view is hidden.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> adapter(activity, R.id.search_list).getData().size() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());

        activity.findViewById(R.id.switch_warning).performClick();
        // Clicking the switch must write exceptionWarning 1 to settings row 1 on the server.
        waitUntil(() -> server.store().get("adminSettings", 1).get("exceptionWarning").getAsInt() == 1);
    }

    @Test
    public void withoutPrivilegeShowsWhy() throws Exception {
        MonitorActivity activity = start(999);
        TextView message = activity.findViewById(R.id.ui_progress_message);
        waitUntil(() -> message.getText().toString().equals(activity.getString(R.string.aclink_admin_monitor_no_privilege)));
    }
}
