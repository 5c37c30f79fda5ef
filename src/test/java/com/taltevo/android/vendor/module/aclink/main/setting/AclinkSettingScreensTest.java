/*
 * Robolectric tests that drive the access-control settings, open-door record, temporary-auth
 * record and search screens against a local stub HTTP server. Each test starts a fresh server,
 * points Preferences at it with a token, writes a user id and sets a current community, then
 * builds activities and polls the main looper until their asynchronous loads land. Helpers count
 * data rows without the load-more footer, force a tall layout so a list asks for its next page,
 * pick drop-down filter entries through the shadowed popup menu, and read the progress-state
 * message. Assertions check both what the screens show and what the server's store holds
 * afterwards.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asksira.dropdownview.DropDownView;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.setting.adapter.TempAuthRecordAdapter;
import com.taltevo.android.vendor.module.aclink.main.shake.ShakeDeviceChooseActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AclinkSettingScreensTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so the URL must be read back from the server
        // rather than fixed.
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Preferences.setServerBase(context, server.getBaseUrl());
        Preferences.setToken(context, "demo-token");
        // commit() writes synchronously, so the user id is stored before any activity is built.
        context.getSharedPreferences("local_preferences", Context.MODE_PRIVATE).edit().putLong("uid", 10001L).commit();
        CommunityModel community = new CommunityModel();
        community.setId(1001L);
        community.setType((byte) 0);
        CommunityHelper.setCurrent(community, false);
    }

    @After
    public void tearDown() {
        // Stops this test's server; setUp starts another before the next test.
        server.stop();
    }

    /**
     * Each round runs every task queued on the main looper (where network callbacks are
     * delivered), checks the condition, then sleeps 10 ms so background HTTP threads can progress.
     * That allows about 5 s of sleeping before it returns false, which the callers' assertTrue
     * turns into a failure.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private static int count(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter's item count includes the load-more footer, so it is subtracted: 20 rows
        // plus a footer give 21 items and this returns 20.
        return list.getAdapter().getItemCount() - (((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreViewCount());
    }

    private static void layout(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An exact 480 by 100000 size fits every row on screen, so the list reaches its end. The
        // tests then expect the next page to arrive, as when a count goes from 20 to 25.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
    }

    /** Picks the drop-down's item as a tap on its popup does. */
    private static void select(Activity activity, int position) {
        ((DropDownView) activity.findViewById(R.id.dropdownview)).expand();
        // expand() opens the popup; the shadow records the latest PopupMenu, whose click listener
        // is then called with the item at the given position.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
    }

    private static String stateMessage(Activity activity) {
        TextView message = activity.findViewById(com.taltevo.android.R.id.ui_progress_message);
        // Returns null when the view is absent or not shown, so a comparison against an expected
        // message fails instead of matching hidden text.
        return message != null && message.isShown() ? message.getText().toString() : null;
    }

    @Test
    public void settingShowsStatisticsByPrivilegeAndTogglesShake() throws Exception {
        // The capability and a shake setting saved as off with no door are stored before the
        // activity is built, so the screen starts from a known state.
        CacheAccessControl.saveAccessCapability(new CacheAccessControl.AccessCapability(501L));
        SharedPreferenceManager.saveShakeConfig(false, null);
        AclinkSettingActivity activity = Robolectric.buildActivity(AclinkSettingActivity.class).setup().get();
        View statistics = activity.findViewById(R.id.tv_statistics);
        // The statistics entry becomes visible only after loading, so the test polls for it.
        assertTrue(await(() -> statistics.getVisibility() == View.VISIBLE));

        // Choose the door: the picker gets the user's keys and answers with the one tapped.
        Intent[] picks = new Intent[1];
        // Each round advances the clock 1 s, past the click filter, clicks the door row and takes
        // the started intent. It succeeds once the intent's "data" extra contains "hardwareId",
        // that is, once the key list has loaded.
        assertTrue(await(() -> { // once the keys have come
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(R.id.layout_setting_shake).performClick();
            picks[0] = shadowOf(activity).getNextStartedActivity();
            return picks[0].getStringExtra("data").contains("hardwareId");
        }));
        Intent pick = picks[0];
        // The chooser is built from the same intent so it lists those keys; clicking row 0 sets
        // its result, which receiveResult hands back to the settings screen as onActivityResult
        // would.
        ShakeDeviceChooseActivity chooser = Robolectric.buildActivity(ShakeDeviceChooseActivity.class, pick).setup().get();
        ListView list = find(chooser.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the quick-repeat filter
        // Turning the switch on must keep the door row visible, save shake as on and upload a
        // record whose hardwareId equals the saved MAC address.
        activity.findViewById(R.id.layout_shake_switch).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_setting_shake).getVisibility());
        assertTrue(SharedPreferenceManager.getShakeConfig().isShake());
        // The upload is asynchronous, so the store is polled until a record appears.
        assertTrue(await(() -> !server.store().list("shakeSettings").isEmpty()));
        JsonObject saved = server.store().list("shakeSettings").get(0);
        assertEquals(1, saved.get("shakeOpenDoor").getAsInt());
        assertEquals(SharedPreferenceManager.getShakeConfig().getMacAddress(), saved.get("hardwareId").getAsString());

        assertEquals(context.getString(R.string.aclink_setting), activity.getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clock is advanced first so this click is not dropped by the repeat filter.
        activity.findViewById(R.id.layout_setting_face).performClick();
        assertEquals(FaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Reopened, the label shows the saved door once the keys have come, and again after off and on.
        String door = shadowOf(chooser).getResultIntent().getStringExtra("door_name");
        // A second instance has only the saved shake setting to go on, so its label must match the
        // door_name returned by the first pick.
        AclinkSettingActivity reopened = Robolectric.buildActivity(AclinkSettingActivity.class).setup().get();
        TextView device = reopened.findViewById(R.id.tv_device);
        assertTrue(await(() -> door.equals(device.getText().toString())));
        // The switch is clicked off and then on, with a 1 s advance between the clicks for the
        // repeat filter; the label must survive both.
        reopened.findViewById(R.id.layout_shake_switch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reopened.findViewById(R.id.layout_shake_switch).performClick();
        assertEquals(door, device.getText().toString());

        // With shake on, another door picked is saved and uploaded at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        reopened.findViewById(R.id.layout_setting_shake).performClick();
        Intent again = shadowOf(reopened).getNextStartedActivity();
        ShakeDeviceChooseActivity second = Robolectric.buildActivity(ShakeDeviceChooseActivity.class, again).setup().get();
        // Row 1 is chosen so its MAC differs from the first pick, which the next assertion checks.
        find(second.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        shadowOf(reopened).receiveResult(again, Activity.RESULT_OK, shadowOf(second).getResultIntent());
        String mac = shadowOf(second).getResultIntent().getStringExtra("door_mac");
        assertTrue(!mac.equals(shadowOf(chooser).getResultIntent().getStringExtra("door_mac")));
        assertEquals(mac, SharedPreferenceManager.getShakeConfig().getMacAddress());
        // The first stored shake record must change to the new MAC without the switch being
        // touched again.
        assertTrue(await(() -> mac.equals(server.store().list("shakeSettings").get(0).get("hardwareId").getAsString())));
    }

    @Test
    public void openDoorRecordsPageAndFilter() throws Exception {
        OpenDoorRecordActivity activity = Robolectric.buildActivity(OpenDoorRecordActivity.class).setup().get();
        assertEquals(context.getString(R.string.aclink_settings_open_door_record), activity.getTitle().toString());
        // The first page holds 20 rows; forcing layout loads a second page, for 25 in all.
        assertTrue(await(() -> count(activity) == 20));
        layout(activity);
        assertTrue(await(() -> count(activity) == 25));

        // Regular keys only: doors 1 and 2 (auths 101, 102) of the seeded logs.
        select(activity, 1);
        // Filter entry 1 reloads the list from the first page, leaving 17 rows.
        assertTrue(await(() -> count(activity) == 17));
    }

    @Test
    public void tempAuthRecordsFilterAndDetailCancelsOne() throws Exception {
        // With the id removed, each insert gets a new id; validFromMs drops by i so each copy has
        // a distinct value.
        for (int i = 0; i < 20; i++) { // older valid ones, for a second page
            JsonObject auth = server.store().get("doorAuths", 202);
            auth.remove("id");
            auth.addProperty("validFromMs", 1700000000000L - i);
            server.store().insert("doorAuths", auth);
        }
        // The byte "authType" extra selects which records the screen loads.
        Intent intent = new Intent(context, TempAuthRecordActivity.class).putExtra("authType", (byte) 1);
        TempAuthRecordActivity activity = Robolectric.buildActivity(TempAuthRecordActivity.class, intent).setup().get();
        assertTrue(await(() -> count(activity) == 20));
        layout(activity);
        // The second page brings the total to 23; after filter entry 1 the list restarts at 20 and
        // grows to 22.
        assertTrue(await(() -> count(activity) == 23));
        select(activity, 1);
        assertTrue(await(() -> count(activity) == 20));
        layout(activity);
        assertTrue(await(() -> count(activity) == 22));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TempAuthRecordAdapter adapter = (TempAuthRecordAdapter) list.getAdapter();
        assertEquals(Long.valueOf(201), adapter.getItem(0).getId());
        // Calling the adapter's click listener directly opens the detail screen for row 0, which
        // holds auth 201.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        TempAuthRecordDetailActivity detail = Robolectric.buildActivity(TempAuthRecordDetailActivity.class, detailIntent).setup().get();
        assertEquals("Chen Jie", ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());
        detail.findViewById(R.id.btn_cancel).performClick();
        // Cancelling deletes the auth on the server and finishes the detail screen, so the store
        // no longer holds 201.
        assertTrue(await(detail::isFinishing));
        assertNull(server.store().get("doorAuths", 201));

        shadowOf(activity).receiveResult(detailIntent, Activity.RESULT_OK, null);   // the list starts again
        assertTrue(await(() -> count(activity) == 20));
        // After the reload, auth 202 leads the list.
        assertEquals(Long.valueOf(202), ((DoorAuthDTO) adapter.getItem(0)).getId());
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void search(Activity activity, String keyword) {
        EditText input = find(activity.getWindow().getDecorView(), EditText.class);
        input.setText(keyword);
        // The search action is what the keyboard's search key sends, so this runs a search the way
        // a user would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchScreensFindByKeyword() throws Exception {
        // Opened offline, they search once the network is back.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Removing the active network makes both screens start offline; the saved info is restored
        // before searching.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchOpenDoorActivity logs = Robolectric.buildActivity(SearchOpenDoorActivity.class).setup().get();
        SearchTempAuthActivity auths = Robolectric.buildActivity(SearchTempAuthActivity.class).setup().get();
        String networkNo = context.getString(com.taltevo.android.R.string.ui_progress_network_no);
        assertEquals(networkNo, stateMessage(logs));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        search(logs, "car");
        // The first search, made after the network is back, must return 8 logs.
        assertTrue(await(() -> count(logs) == 8));

        search(auths, "Wang");
        assertTrue(await(() -> count(auths) == 1));
        search(auths, "nobody");
        // A keyword with no match shows the empty-result message in place of the list.
        assertTrue(await(() -> context.getString(R.string.aclink_empty_result).equals(stateMessage(auths))));

        // A retry after no answer searches the typed keyword again.
        server.stop();
        // With the server stopped the request gets no answer, and the screen shows the no-network
        // message.
        search(logs, "car");
        assertTrue(await(() -> networkNo.equals(stateMessage(logs))));
        // The restarted server has a new port, so the base URL is set again before the retry
        // button is pressed.
        server = StubServer.start(0);
        Preferences.setServerBase(context, server.getBaseUrl());
        logs.findViewById(com.taltevo.android.R.id.ui_progress_button).performClick();
        View list = logs.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getVisibility() == View.VISIBLE && count(logs) == 8));
    }

    @Test
    public void emptyLaterPagesEndPagingAndKeepTheRows() throws Exception {
        List<Long> copies = new ArrayList<>();
        for (int i = 0; i < 20; i++) { // copies of Wang Fang's, for a second page
            JsonObject auth = server.store().get("doorAuths", 202);
            auth.remove("id");
            // Each new id is kept so that some of the copies can be deleted later.
            copies.add(server.store().insert("doorAuths", auth).get("id").getAsLong());
        }
        Intent intent = new Intent(context, TempAuthRecordActivity.class).putExtra("authType", (byte) 1);
        TempAuthRecordActivity records = Robolectric.buildActivity(TempAuthRecordActivity.class, intent).setup().get();
        SearchTempAuthActivity search = Robolectric.buildActivity(SearchTempAuthActivity.class).setup().get();
        search(search, "Wang");
        // Both screens must show a full first page of 20 before any copies are removed.
        assertTrue(await(() -> count(records) == 20 && count(search) == 20));
        for (int i = 0; i < 3; i++) server.store().delete("doorAuths", copies.get(i));   // the next pages come back empty
        for (Activity activity : new Activity[]{records, search}) {
            layout(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
            // Forcing layout starts a page load at once, so loading is true straight away. When it
            // ends, the list must still be shown with its 20 rows.
            assertTrue(adapter.isLoading());
            assertTrue(await(() -> !adapter.isLoading()));
            assertTrue(list.isShown());
            assertEquals(20, count(activity));
        }
    }

    @Test
    public void serverErrorAndNoNetworkShowTheirStates() throws Exception {
        // A base with an extra path segment sends requests to routes the server doesn't serve,
        // which the screen shows as a load error.
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        OpenDoorRecordActivity error = Robolectric.buildActivity(OpenDoorRecordActivity.class).setup().get();
        assertTrue(await(() -> context.getString(R.string.load_data_error_2).equals(stateMessage(error))));

        server.stop();
        // The base points at the stopped server, so connections fail and the no-network message is
        // expected.
        Preferences.setServerBase(context, server.getBaseUrl());
        TempAuthRecordActivity offline = Robolectric.buildActivity(TempAuthRecordActivity.class).setup().get();
        assertTrue(await(() -> context.getString(com.taltevo.android.R.string.ui_progress_network_no).equals(stateMessage(offline))));
    }
}
