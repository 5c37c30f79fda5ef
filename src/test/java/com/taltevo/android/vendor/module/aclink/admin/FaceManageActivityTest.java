/*
 * Tests face entry on the current community's screen. The header names the community. Typing a
 * phone number triggers a user lookup: an unknown number shows an error row, and a matched number
 * enables upload, which opens a dialog with the user's name. The second test counts lookup
 * requests while the entry fragment's view is destroyed and rebuilt.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.FaceManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaceManageActivityTest extends AdminServerTest {

    @Test
    public void findsTheUserOfAPhoneNumberForFaceEntry() throws Exception {
        CommunityModel community = new CommunityModel();
        community.setId(1001L);
        community.setName("Sunrise Garden");
        // The community is made current before the activity is built, because the header text at
        // tv_current_project is checked right after setup.
        CommunityHelper.setCurrent(community, false);
        FaceManageActivity activity = Robolectric.buildActivity(FaceManageActivity.class).setup().get();
        assertEquals("仅用于Sunrise Garden", ((TextView) activity.findViewById(R.id.tv_current_project)).getText().toString());
        waitUntil(() -> activity.findViewById(R.id.tv_face_notice).getVisibility() == View.VISIBLE);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the debounce of the empty field
        EditText phone = activity.findViewById(R.id.et_phone);
        TextView error = activity.findViewById(R.id.tv_error);
        // This first number gets the error row. The number typed next matches a user, so the
        // upload button returns to STATE_NORMAL and can be clicked.
        phone.setText("13800000002");
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("手机号码未认证到该项目", error.getText().toString());

        SubmitMaterialButton upload = activity.findViewById(R.id.btn_upload);
        phone.setText("13800000001");
        waitUntil(() -> upload.getState() == SubmitMaterialButton.STATE_NORMAL);
        // The dialog is a fragment tagged "dialog" whose view is created later, so both the
        // fragment and its view are polled before tv_name is read.
        upload.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        TextView name = activity.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.tv_name);
        assertEquals("Lin Wei", name.getText().toString());
    }

    @Test
    public void aNumberTypedAsTheViewIsRecreatedIsLookedUpOnce() throws Exception {
        // CopyOnWriteArrayList lets the server handler append while the test thread reads.
        List<String> lookups = new CopyOnWriteArrayList<>();
        // Overrides the lookup endpoint to record each phone parameter it receives and answer an
        // empty object. The test therefore counts calls, not results.
        server.handle("/aclink/findUserByPhone", call -> {
            lookups.add(call.param("phone"));
            return new JsonObject();
        });
        FaceManageActivity activity = Robolectric.buildActivity(FaceManageActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment entry = fragments.findFragmentById(android.R.id.content);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000002");
        fragments.beginTransaction().detach(entry).commitNow();   // the view goes and comes back with the number
        fragments.beginTransaction().attach(entry).commitNow();

        // After the first lookup arrives, one second of virtual time and 300 ms of real time give
        // any duplicate request a chance to reach the handler before the list is compared.
        waitUntil(() -> !lookups.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        assertEquals(Arrays.asList("13800000002"), lookups);
    }
}
