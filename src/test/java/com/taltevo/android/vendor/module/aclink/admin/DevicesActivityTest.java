/*
 * Tests the face-device list opened for the MOREDIAN door type. It covers row loading and order,
 * opening a row, and activating and deleting that device. It also covers the load-error and
 * offline states, and paging with and without a search filter. Rows live in the server's
 * adminDoors store, and every check polls through waitUntil because loading is asynchronous.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DevicesViewModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest extends AdminServerTest {

    /**
     * Builds DevicesActivity through setup(), so it is created, started and resumed, with the door
     * type taken from the intent extra.
     */
    private DevicesActivity start() {
        Intent intent = new Intent(context, DevicesActivity.class).putExtra("doorType", DoorAccessType.MOREDIAN.getCode());
        return Robolectric.buildActivity(DevicesActivity.class, intent).setup().get();
    }

    /**
     * Inserts count rows named name plus a number from 1 to count. They carry owner id 2001 and
     * owner type 1, matching the organization chosen in AdminServerTest. For example, ("Hall
     * Kiosk", 3) adds Hall Kiosk 1, 2 and 3.
     */
    private void addFaceDevices(String name, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject door = new JsonObject();
            door.addProperty("name", name + " " + i);
            door.addProperty("doorType", DoorAccessType.MOREDIAN.getCode());
            door.addProperty("ownerId", 2001);
            door.addProperty("ownerType", 1);
            server.store().insert("adminDoors", door);
        }
    }

    @Test
    public void listsTheFaceDevicesOpensOneActivatesAndDeletesIt() throws Exception {
        DevicesActivity devices = start();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) devices.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("Lobby Face Panel", ((DoorAccessDTO) adapter.getItem(0)).getName());
        assertEquals("Garage Face Panel", ((DoorAccessDTO) adapter.getItem(1)).getName());

        // Invokes the adapter's click listener directly for position 1, the second row, with no
        // laid-out row view. The started intent carries that row serialized as JSON in the json
        // extra.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(context), 1);
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(MoredianDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MD-7782", GsonHelper.fromJson(next.getStringExtra("json"), DoorAccessDTO.class).getHardwareId());
        MoredianDeviceActivity activity = Robolectric.buildActivity(MoredianDeviceActivity.class, next).setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals(activity.getString(R.string.aclink_admin_status_inactive), status.getText().toString());

        activity.findViewById(R.id.btn_active).performClick();
        waitUntil(() -> status.getText().toString().equals(activity.getString(R.string.aclink_admin_status_active)));
        // Activation is verified in the store itself: after the status text changes, row 4 must
        // hold status 1.
        assertEquals(1, server.store().get("adminDoors", 4).get("status").getAsInt());

        activity.findViewById(R.id.btn_delete).performClick();
        // Deleting finishes the detail screen. After that the row is gone from the store, and the
        // list activity, still alive, must drop to one row.
        waitUntil(activity::isFinishing);
        assertNull(server.store().get("adminDoors", 4));
        waitUntil(() -> adapter.getData().size() == 1);   // the list is told of the delete
    }

    @Test
    public void aFailedLoadShowsItsStateRatherThanAnEmptyList() throws Exception {
        // A base URL pointing at a path the server does not serve makes the load fail. The screen
        // must then show the load-error message rather than an empty list.
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        View error = start().findViewById(android.R.id.content);
        waitUntil(() -> context.getString(R.string.load_data_error_2).equals(progressMessage(error)));

        // With the server stopped and the real base URL restored, the request cannot connect, and
        // the no-network message is expected instead.
        server.stop();
        Preferences.setServerBase(context, server.getBaseUrl());
        View offline = start().findViewById(android.R.id.content);
        waitUntil(() -> context.getString(R.string.ui_progress_network_no).equals(progressMessage(offline)));
    }

    @Test
    public void laterPagesOfASearchKeepItsFilter() throws Exception {
        // 16 Lobby Kiosk rows and 3 Hall Kiosk rows join the 2 rows the first test lists, 21 in
        // all. The first page stops at 15, so a later page exists.
        addFaceDevices("Lobby Kiosk", 16);
        addFaceDevices("Hall Kiosk", 3);
        DevicesActivity devices = start();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 15);

        ((TextView) devices.findViewById(R.id.txt_search)).setText("Lobby");
        // The filter "Lobby" matches Lobby Face Panel and the 16 kiosks, 17 rows. Item 0 is the
        // panel, so item 1 being Lobby Kiosk 1 shows the filtered list has replaced the first
        // page.
        waitUntil(() -> ((DoorAccessDTO) adapter.getItem(1)).getName().equals("Lobby Kiosk 1"));
        // Scrolling to the last row triggers load-more. The second page must still carry the
        // search text, so every row starts with Lobby and the total is 15 plus 2, or 17.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getData().size() > 15);
        for (Object door : adapter.getData()) {
            assertTrue(((DoorAccessDTO) door).getName().startsWith("Lobby"));
        }
        assertEquals(17, adapter.getData().size());
    }

    @Test
    public void anEmptyLaterPageEndsTheListAndKeepsItsRows() throws Exception {
        // 14 new rows plus the 2 existing rows make 16: a full first page of 15 and one row left
        // over for page two.
        addFaceDevices("Hall Kiosk", 14);
        DevicesActivity devices = start();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitUntil(() -> adapter.getData().size() == 15);

        // After this delete only 15 rows remain, so the page after the first 15 comes back empty.
        server.store().delete("adminDoors", 3);   // one row less by the time the next page is asked for
        list.scrollToPosition(adapter.getItemCount() - 1);
        // ViewModelProvider on the activity returns the same DevicesViewModel instance the screen
        // uses, so isLoadMore reflects the request the scroll started.
        DevicesViewModel model = new ViewModelProvider(devices).get(DevicesViewModel.class);
        waitUntil(model::isLoadMore);
        waitUntil(() -> !adapter.isLoading());
        // The empty page must end loading without clearing the 15 rows and without showing a
        // progress or empty message.
        assertEquals(15, adapter.getData().size());
        assertNull(progressMessage(devices.findViewById(android.R.id.content)));
    }
}
