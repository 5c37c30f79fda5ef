/*
 * Robolectric tests for the Weigen door screens against the inherited stub server. In
 * Aclink500Activity a controller serial and a door number are checked, and the door is then
 * activated under a name. In WeigenDeviceActivity a stored door is configured and reset. Each step
 * clicks a button and calls waitUntil until the view shows the server's answer.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.R;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.Aclink500Activity;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.WeigenDeviceActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Aclink500ActivityTest extends AdminServerTest {

    @Test
    public void checksAndActivatesADoorOfAController() throws Exception {
        Aclink500Activity activity = Robolectric.buildActivity(Aclink500Activity.class).setup().get();
        TextView result = activity.findViewById(R.id.tv_check_result);
        ((EditText) activity.findViewById(R.id.et_sn)).setText("223001");
        ((EditText) activity.findViewById(R.id.et_door_no)).setText("3");
        activity.findViewById(R.id.btn_check).performClick();
        // The check is answered asynchronously, and layout_active becomes visible once it
        // succeeds.
        waitUntil(() -> activity.findViewById(R.id.layout_active).getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.et_name)).setText("Back Door");
        activity.findViewById(R.id.btn_active).performClick();
        // Activation shows aclink_admin_500_activated with the entered name and hides the
        // activation form.
        waitUntil(() -> result.getText().toString().equals(activity.getString(R.string.aclink_admin_500_activated, "Back Door")));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_active).getVisibility());
    }

    @Test
    public void configuresAndResetsADoor() throws Exception {
        // Door 5 is read from the server's adminDoors store and sent through DoorAccessDTO and
        // back to JSON, so the extra has the form that Gson writes for that DTO.
        String json = GsonHelper.toJson(GsonHelper.fromJson(server.store().get("adminDoors", 5).toString(), DoorAccessDTO.class));
        Intent intent = new Intent(context, WeigenDeviceActivity.class).putExtra("json", json);
        WeigenDeviceActivity activity = Robolectric.buildActivity(WeigenDeviceActivity.class, intent).setup().get();
        TextView groups = activity.findViewById(R.id.tv_groups);
        activity.findViewById(R.id.btn_config).performClick();
        // After the config call, tv_groups starts with the WG:223001:1:door=5 entry for this door.
        waitUntil(() -> groups.getText().toString().startsWith("WG:223001:1:door=5"));

        TextView reset = activity.findViewById(R.id.tv_reset_code);
        activity.findViewById(R.id.btn_reset).performClick();
        waitUntil(() -> reset.getText().length() > 0);
        // The reset code on screen must equal weigenResetCode in the server's adminSettings entry
        // 1.
        assertTrue(server.store().get("adminSettings", 1).get("weigenResetCode").getAsString().equals(reset.getText().toString()));
    }
}
