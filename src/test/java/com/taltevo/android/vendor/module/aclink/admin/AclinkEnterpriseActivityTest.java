/*
 * Drives the enterprise admin screen under Robolectric against the test server. It starts the
 * activity with a display name and checks the title. It then clicks each device entry and checks
 * which activity the click asks to start. Last, it opens the Bluetooth door list and waits for its
 * rows to load.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkListActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AclinkEnterpriseActivityTest extends AdminServerTest {

    @Test
    public void managerFragmentOpensTheDeviceScreens() throws Exception {
        Intent intent = new Intent(context, AclinkEnterpriseActivity.class).putExtra("displayName", "Door access");
        AclinkEnterpriseActivity activity = Robolectric.buildActivity(AclinkEnterpriseActivity.class, intent).setup().get();
        assertEquals("Door access", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The two arrays are parallel, so entry i must open screens[i] and their order has to
        // match. getNextStartedActivity consumes one recorded intent per call, so each click is
        // checked against exactly the intent it produced.
        int[] entries = {R.id.ble_container, R.id.face_container, R.id.aclink_500_container};
        Class<?>[] screens = {AclinkListActivity.class, FaceManageActivity.class, Aclink500Activity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // The list activity is built directly rather than from the recorded intent. Its adapter
        // fills asynchronously, so the test polls until it holds two rows.
        AclinkListActivity list = Robolectric.buildActivity(AclinkListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> doors = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> doors.getData().size() == 2);
    }
}
