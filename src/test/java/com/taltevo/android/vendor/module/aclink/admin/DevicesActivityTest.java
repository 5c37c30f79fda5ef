package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.admin.active.DevicesActivity;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.MoredianDeviceActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest extends AdminServerTest {

    @Test
    public void listsTheFaceDevicesAndOpensOne() throws Exception {
        Intent intent = new Intent(context, DevicesActivity.class).putExtra("doorType", DoorAccessType.MOREDIAN.getCode());
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        waitUntil(() -> adapter.getData().size() == 2);
        assertEquals("Lobby Face Panel", ((DoorAccessDTO) adapter.getItem(0)).getName());
        assertEquals("Garage Face Panel", ((DoorAccessDTO) adapter.getItem(1)).getName());

        adapter.getOnItemClickListener().onItemClick(adapter, new View(context), 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoredianDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MD-7782", GsonHelper.fromJson(next.getStringExtra("json"), DoorAccessDTO.class).getHardwareId());
    }

    @Test
    public void moredianDeviceIsActivatedThenDeleted() throws Exception {
        String json = GsonHelper.toJson(GsonHelper.fromJson(server.store().get("adminDoors", 4).toString(), DoorAccessDTO.class));
        Intent intent = new Intent(context, MoredianDeviceActivity.class).putExtra("json", json);
        MoredianDeviceActivity activity = Robolectric.buildActivity(MoredianDeviceActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals(activity.getString(R.string.aclink_admin_status_inactive), status.getText().toString());

        activity.findViewById(R.id.btn_active).performClick();
        waitUntil(() -> status.getText().toString().equals(activity.getString(R.string.aclink_admin_status_active)));
        assertEquals(1, server.store().get("adminDoors", 4).get("status").getAsInt());

        activity.findViewById(R.id.btn_delete).performClick();
        waitUntil(activity::isFinishing);
        assertNull(server.store().get("adminDoors", 4));
    }
}
