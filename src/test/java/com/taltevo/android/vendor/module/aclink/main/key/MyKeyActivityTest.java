/*
 * Robolectric tests of MyKeyActivity, reached the way users reach it through the app's launch
 * intent, against the server inherited from AclinkServerTest. They cover paging the key list by
 * anchor, the error and no-network states with retry, and the intents started by a row, by a row's
 * temporary-auth label and by the menu items.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.vendor.module.aclink.AclinkServerTest;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.adapter.MyKeyAdapter;
import com.taltevo.android.vendor.module.aclink.main.setting.TempAuthRecordActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyKeyActivityTest extends AclinkServerTest {

    /** Starts the app as its users do: the manifest's launcher, from the launch intent. */
    private MyKeyActivity start() throws Exception {
        // Resolves the launcher activity from the package manager's launch intent and builds that
        // class. If the manifest's launcher is not MyKeyActivity, the cast throws
        // ClassCastException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MyKeyActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void showsTheKeysAndLoadsPagesUntilTheLast() throws Exception {
        // Twenty extra keys for user 10001 on door 2 join the four seeded ones, making 24, which
        // is more than one page.
        for (int i = 0; i < 20; i++) {
            JsonObject auth = new JsonObject();
            auth.addProperty("userId", 10001);
            auth.addProperty("doorId", 2);
            auth.addProperty("authType", 1);
            server.store().insert("doorAuths", auth);
        }
        MyKeyActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MyKeyAdapter adapter = (MyKeyAdapter) list.getAdapter();
        // The first page shows 21 rows, with the top-group key first, and leaves anchor 20.
        // Scrolling to the end then fetches the remaining 3, making 24, and clears the anchor.
        await(() -> adapter.getData().size() == 21);
        List<DoorAuthLiteDTO> keys = adapter.getData();
        assertEquals("North gate", keys.get(0).getDoorName());
        assertEquals("top", keys.get(0).getGroupName());
        assertEquals("Building 3 lobby", keys.get(1).getDoorName());
        // ViewModelProvider returns the instance already stored for this activity and class if
        // there is one, so its anchor reflects the pages the screen has loaded.
        KeyViewModel model = new ViewModelProvider(activity).get(KeyViewModel.class);
        assertEquals(Long.valueOf(20), model.getNextPageAnchor());

        // Scrolling to the last row makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> adapter.getData().size() == 24);
        assertNull(model.getNextPageAnchor());
        assertEquals("Gym", adapter.getData().get(3).getDoorName());
    }

    @Test
    public void serverErrorShowsTheErrorStateAndRetryLoads() throws Exception {
        // With the "expired" token the key request does not succeed, and the screen shows the
        // load-error state.
        Preferences.setToken(context, "expired");
        MyKeyActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        await(() -> activity.getString(R.string.load_data_error_2).equals(progressMessage(root)));

        Preferences.setToken(context, "demo-token");
        // After the token is restored, the progress view's retry button reloads the four seeded
        // keys. A null message means the state view is hidden again.
        root.findViewById(com.taltevo.android.R.id.ui_progress_button).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> ((MyKeyAdapter) list.getAdapter()).getData().size() == 4);
        assertNull(progressMessage(root));
    }

    @Test
    public void noNetworkShowsItsState() throws Exception {
        // With the server stopped, the connection fails, so the no-network state is shown rather
        // than the load error.
        server.stop();
        MyKeyActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        await(() -> activity.getString(com.taltevo.android.R.string.ui_progress_network_no).equals(progressMessage(root)));
    }

    @Test
    public void aKeyItsTemporaryAuthAndTheMenuOpenTheirScreens() throws Exception {
        MyKeyActivity activity = start();
        MyKeyAdapter adapter = (MyKeyAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // The wait lasts until row 2 is laid out and has its temporary-auth label, so all three
        // clicks below find their views.
        await(() -> adapter.getViewByPosition(2, R.id.tv_temp_auth) != null);

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyKeyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the row's position and the key as JSON.
        assertEquals(1, detail.getIntExtra(Constant.EXTRA_POSITION, -1));
        assertEquals("Building 3 lobby", GsonHelper.fromJson(detail.getStringExtra(Constant.EXTRA_DATA), DoorAuthLiteDTO.class).getDoorName());

        // only a key that is not permanent offers temporary authorization, in the colour of its row
        assertEquals(View.GONE, adapter.getViewByPosition(0, R.id.tv_temp_auth).getVisibility());
        // Row 2's label passes door id 3 and the row's grey background drawable on to
        // TempAuthorizeActivity.
        adapter.getViewByPosition(2, R.id.tv_temp_auth).performClick();
        Intent auth = shadowOf(activity).getNextStartedActivity();
        assertEquals(TempAuthorizeActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(3L, auth.getLongExtra(Constant.EXTRA_DOOR_ID, 0));
        assertEquals(R.drawable.aclink_shape_bg_gradient_grey, auth.getIntExtra("background", 0));

        shadowOf(activity).clickMenuItem(R.id.menu_action_search);
        assertEquals(SearchKeyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(activity).clickMenuItem(R.id.menu_action_auth_record);
        assertEquals(TempAuthRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
