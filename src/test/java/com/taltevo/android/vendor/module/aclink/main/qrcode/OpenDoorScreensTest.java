/*
 * Robolectric tests of the door-opening screens: QR codes, remote opening, IC cards and passwords.
 * setUp starts a StubServer on a free port and sets the demo token and community 1001. Fragments
 * are hosted by FragmentLaunch. child reaches the screen the launched fragment swaps into its
 * content container, count reads an adapter's row count, and stateMessage reads the visible
 * progress message. Tests poll with await until answers reach the UI, or use settle to wait the
 * full time when they check that something did not change.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.AclinkQrDisplayType;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardAuthActivity;
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardFragment;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity;
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordViewModel;
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment;
import com.taltevo.android.vendor.module.aclink.main.remote.SearchRemoteActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorScreensTest {
    /**
     * qrCodeServerErrorShowsErrorState replaces this with a new server partway through, so
     * tearDown stops whichever server is current at the end.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Preferences.setServerBase(context, server.getBaseUrl());
        // "demo-token" is the default user's token. Some tests swap in another token or the server
        // base to get different answers.
        Preferences.setToken(context, "demo-token");
        CommunityModel model = new CommunityModel();
        model.setId(1001L);
        model.setType((byte) 0);
        CommunityHelper.setCurrent(model, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times. Each round runs the main looper's pending work, checks the condition,
     * and then sleeps 10 ms so replies from other threads can arrive. Returns false after about 5
     * s.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** Lets pending answers arrive. */
    private static void settle() throws InterruptedException {
        // A condition that never holds makes await run all 500 rounds. This gives late replies
        // about 5 s to land before a test checks that nothing happened.
        await(() -> false);
    }

    /**
     * Hosts the named fragment in FragmentLaunch with no arguments and moves the activity through
     * setup.
     */
    private FragmentActivity launch(Class<?> fragment) {
        return Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(context, fragment.getName(), null)).setup().get();
    }

    private static Fragment child(FragmentActivity activity) {
        // FragmentLaunch puts the launched fragment in fragment_launch_container. That fragment
        // shows its current screen in its own child container R.id.content.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(com.taltevo.android.R.id.fragment_launch_container);
        return host.getChildFragmentManager().findFragmentById(R.id.content);
    }

    private static int count(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Returns -1 while the list or its adapter is missing, so waits can compare with a real
        // count without checking for null.
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String stateMessage(Activity activity) {
        TextView message = activity.findViewById(com.taltevo.android.R.id.ui_progress_message);
        // A missing progress view is tolerated here and counts as no state, like a hidden one.
        return message != null && message.isShown() ? message.getText().toString() : null;
    }

    @Test
    public void qrCodeFragmentShowsSeededKeysAsGalleryWithCodes() throws Exception {
        FragmentActivity activity = launch(QRCodeFragment.class);
        // With the default token, QRCodeFragment shows three keys as a gallery in a ViewPager2.
        // The wait covers both the gallery fragment and its adapter.
        assertTrue(await(() -> child(activity) instanceof QRCodeGalleryFragment
                && ((ViewPager2) activity.findViewById(R.id.pager)).getAdapter() != null));
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // The page's views appear only after ViewPager2 lays out its first page, so there is a
        // separate wait before reading the door name and QR image.
        assertTrue(await(() -> activity.findViewById(R.id.iv_qr) != null));
        assertEquals("Community pass", ((TextView) activity.findViewById(R.id.tv_door_name)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr)).getDrawable());
    }

    @Test
    public void manyQrKeysAreListedAndAnItemOpensItsDetail() throws Exception {
        // This token's user has five QR keys, and with them QRCodeFragment shows
        // QRCodeListFragment instead of the gallery.
        Preferences.setToken(context, "qr-many-token");
        FragmentActivity activity = launch(QRCodeFragment.class);
        assertTrue(await(() -> child(activity) instanceof QRCodeListFragment && count(activity, R.id.recycler_view) == 5));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Exact 1080 x 1920 specs give the list room to bind all five rows, so getChildAt(3) is
        // the fourth key.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeListDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the chosen key as JSON under EXTRA_KEY.
        assertEquals("QR-17001-4", GsonHelper.fromJson(detail.getStringExtra(QRCodeListDetailActivity.EXTRA_KEY), DoorAccessQRKeyDTO.class).getQrCodeKey());

        // An update while the list has no view reloads it all the same.
        Fragment listed = child(activity);
        // commitNow detaches the fragment synchronously, so its list view is destroyed before the
        // event is posted.
        listed.getParentFragmentManager().beginTransaction().detach(listed).commitNow();
        // Re-inserting row 15 without its id stores a sixth key under a new id.
        JsonObject key = server.store().get("qrKeys", 15);
        key.remove("id");
        server.store().insert("qrKeys", key);
        EventBus.getDefault().post(new UpdateEvent());
        // Re-attaching recreates the view. A count of 6 shows that the event posted while detached
        // still led to a reload.
        listed.getParentFragmentManager().beginTransaction().attach(listed).commitNow();
        assertTrue(await(() -> count(activity, R.id.recycler_view) == 6));
    }

    @Test
    public void qrDetailShowsTheKeyItIsHandedWithItsCode() throws Exception {
        // The intro text is read from the "aclink" MMKV store, so it is written there before the
        // activity is built.
        MMKV.mmkvWithID("aclink").encode("qrIntro", "Hold the code up to the reader.");
        DoorAccessQRKeyDTO key = new DoorAccessQRKeyDTO();
        key.setDoorName("Lift hall");
        key.setDoorDisplayName("Lift hall B");
        key.setQrCodeKey("QR-17001-4");
        Intent intent = new Intent(context, QRCodeListDetailActivity.class)
                .putExtra(QRCodeListDetailActivity.EXTRA_KEY, GsonHelper.toJson(key));
        Activity detail = Robolectric.buildActivity(QRCodeListDetailActivity.class, intent).setup().get();
        // The display name is shown rather than the door name.
        assertEquals("Lift hall B", ((TextView) detail.findViewById(R.id.tv_door_name)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_qr)).getDrawable());
        assertEquals("Hold the code up to the reader.", ((TextView) detail.findViewById(R.id.tv_qr_intro)).getText().toString());
    }

    @Test
    public void qrCodeServerErrorShowsErrorState() throws Exception {
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        FragmentActivity activity = launch(QRCodeFragment.class);
        assertTrue(await(() -> context.getString(R.string.load_data_error_2).equals(stateMessage(activity))));

        // Without an answer the retry shows the keys; newInstance's fragment is no index page.
        server.stop();
        // The arguments from newInstance(GALLERY, 0) are passed to FragmentLaunch, and with them
        // the fragment's toolbar is hidden, as checked below.
        FragmentActivity offline = Robolectric.buildActivity(FragmentLaunch.class, FragmentLaunch.newIntent(context,
                QRCodeFragment.class.getName(), QRCodeFragment.newInstance(AclinkQrDisplayType.GALLERY, 0).getArguments())).setup().get();
        assertTrue(await(() -> context.getString(com.taltevo.android.R.string.ui_progress_network_no).equals(stateMessage(offline))));
        assertEquals(View.GONE, offline.findViewById(R.id.toolbar).getVisibility());
        // The new server listens on a new free port, so the base URL has to be updated before
        // retry for the retry to reach it.
        server = StubServer.start(0);
        Preferences.setServerBase(context, server.getBaseUrl());
        offline.findViewById(com.taltevo.android.R.id.ui_progress_button).performClick();
        // The retry reloads the keys, and the gallery replaces the no-network state.
        assertTrue(await(() -> child(offline) instanceof QRCodeGalleryFragment));
    }

    @Test
    public void remoteFragmentOpensADoorOnTap() throws Exception {
        FragmentActivity activity = launch(RemoteFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildCount >= 3 waits for the rows to be laid out, not only counted, before their
        // buttons are clicked.
        assertTrue(await(() -> count(activity, R.id.recycler_view) == 3 && list.getChildCount() >= 3));

        // Opening row 0 writes one remoteOpenLogs entry for auth 501.
        list.getChildAt(0).findViewById(R.id.btn_open_door).performClick();
        assertTrue(await(() -> server.store().list("remoteOpenLogs").size() == 1));
        assertEquals(501, server.store().list("remoteOpenLogs").get(0).get("authId").getAsLong());

        // The garage's lock is offline: nothing is logged.
        list.getChildAt(1).findViewById(R.id.btn_open_door).performClick();
        // settle waits the full time, so a late log entry from the second tap would be counted.
        settle();
        assertEquals(1, server.store().list("remoteOpenLogs").size());
    }

    @Test
    public void searchRemoteFindsKeysByDoorName() throws Exception {
        SearchRemoteActivity activity = Robolectric.buildActivity(SearchRemoteActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.search_src_text);
        search.setText("Gar");
        // The IME search action runs the query. "Gar" matches only the Garage key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> count(activity, R.id.recycler_view) == 1));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("Garage", ((AesUserKeyDTO) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getDoorName());
    }

    @Test
    public void emptyLaterRemotePagesEndPagingAndKeepTheRows() throws Exception {
        List<Long> copies = new ArrayList<>();
        for (int i = 0; i < 20; i++) { // copies of the gym's, for a second page
            JsonObject key = server.store().get("remoteKeys", 3);
            key.remove("id");
            // Each copy of remote key 3 is re-inserted without its id and gets a new one, which is
            // kept so a few copies can be deleted later.
            copies.add(server.store().insert("remoteKeys", key).get("id").getAsLong());
        }
        FragmentActivity remote = launch(RemoteFragment.class);
        SearchRemoteActivity search = Robolectric.buildActivity(SearchRemoteActivity.class).setup().get();
        EditText text = search.findViewById(R.id.search_src_text);
        text.setText("Gym");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both lists show a first page of 20. Remote has 3 seeded keys plus 20 copies, making 23,
        // and the Gym search has the original plus 20 copies, making 21.
        assertTrue(await(() -> count(remote, R.id.recycler_view) == 20 && count(search, R.id.recycler_view) == 20));
        // After three copies are deleted, remote has 20 keys and the Gym search 18, so both second
        // pages come back empty.
        for (int i = 0; i < 3; i++) server.store().delete("remoteKeys", copies.get(i));   // the next pages come back empty
        for (Activity activity : new Activity[]{remote, search}) {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // A 100000-pixel-tall box lays out every row, so the list reaches its end and starts
            // loading more.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 100000);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            // Loading has already started right after layout. Once the empty page comes in,
            // loading must stop, with the list still shown and its 20 rows kept.
            assertTrue(adapter.isLoading());
            assertTrue(await(() -> !adapter.isLoading()));
            assertTrue(list.isShown());
            assertEquals(20, count(activity, R.id.recycler_view));
        }
    }

    @Test
    public void remoteFragmentWithoutNetworkShowsNoNetwork() throws Exception {
        server.stop();
        FragmentActivity activity = launch(RemoteFragment.class);
        assertTrue(await(() -> context.getString(com.taltevo.android.R.string.ui_progress_network_no).equals(stateMessage(activity))));
    }

    @Test
    public void icCardFragmentShowsCardAndItsAuthsAndSyncs() throws Exception {
        FragmentActivity activity = launch(ICCardFragment.class);
        // The card number is shown masked except for its last four digits.
        assertTrue(await(() -> "**** 3456".equals(((TextView) activity.findViewById(R.id.tv_card_no)).getText().toString())));
        assertEquals("Lin Wei", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        activity.findViewById(R.id.btn_show_door_auths).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Showing the door auths starts ICCardAuthActivity with card id 1, and the test builds
        // that activity from the recorded intent.
        assertEquals(1L, next.getLongExtra(ICCardAuthActivity.EXTRA_CARD_ID, 0));
        Activity auths = Robolectric.buildActivity(ICCardAuthActivity.class, next).setup().get();
        RecyclerView list = auths.findViewById(R.id.recycler_view);
        // Only the current community's doors: the enterprise one is left out.
        assertTrue(await(() -> count(auths, R.id.recycler_view) == 2 && list.getChildCount() >= 2));
        // The second door's auth shows a failure label until it is synced.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_failure).getVisibility());

        auths.findViewById(R.id.btn_sync).performClick();
        // Syncing sets cardSyncStatus 1 on auth 2 on the server, and the refreshed row no longer
        // shows the failure label.
        assertTrue(await(() -> server.store().get("icCardAuths", 2).get("cardSyncStatus").getAsInt() == 1
                && list.getChildCount() >= 2
                && list.getChildAt(1).findViewById(R.id.tv_failure).getVisibility() != View.VISIBLE));
    }

    @Test
    public void passwordViewModelPagesPasswordsTopKeysFirst() throws Exception {
        // Twenty-one passwords for user 10001 are added to the seeded ones, making 24 rows to page
        // through.
        for (int i = 0; i < 21; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", 10001);
            row.addProperty("doorName", "Room " + i);
            row.addProperty("newCode", "0000" + i);
            server.store().insert("passwords", row);
        }
        // The ViewModel is built directly and observed forever, so its LiveData is active without
        // a lifecycle owner.
        PasswordViewModel model = new PasswordViewModel(RuntimeEnvironment.getApplication());
        AtomicReference<List<DoorAuthDTO>> keys = new AtomicReference<>();
        model.getKeys().observeForever(keys::set);

        // A null anchor asks for the first page, which holds 21 rows with the top key first and
        // leaves anchor 20.
        model.setPageAnchor(null);
        assertTrue(await(() -> keys.get() != null));
        assertEquals(21, keys.get().size());
        assertEquals("North gate", keys.get().get(0).getDoorName());
        assertEquals("top", keys.get().get(0).getDescription());
        assertEquals("Garage", keys.get().get(1).getDoorName());

        // keys is cleared, so the wait below sees the second page arrive rather than the first
        // page's list.
        keys.set(null);
        assertEquals(Long.valueOf(20), model.getNextPageAnchor());
        model.setPageAnchor(model.getNextPageAnchor());
        assertTrue(await(() -> keys.get() != null));
        // Loading from a non-null anchor counts as loading more. The last 3 rows arrive, ending
        // with Room 20.
        assertTrue(model.isLoadMore());
        assertEquals(3, keys.get().size());
        assertEquals("Room 20", keys.get().get(2).getDoorName());
    }

    @Test
    public void aPasswordOpensItsDetailWhereTheCodeIsRenewed() throws Exception {
        FragmentActivity activity = launch(PasswordFragment.class);
        assertTrue(await(() -> count(activity, R.id.recycler_view) == 3));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Exact specs lay out the three rows, so the first child is the first password.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PasswordDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(PasswordDetailActivity.class, next).setup().get();
        TextView code = detail.findViewById(R.id.tv_code);
        // The detail loads the current code 246801 from the server.
        assertTrue(await(() -> "246801".equals(code.getText().toString())));
        detail.findViewById(R.id.btn_refresh_code).performClick();
        // Refreshing replaces the code with the server's new newCode for password 602, and the
        // status then reads as syncing.
        assertTrue(await(() -> !"246801".equals(code.getText().toString())));
        assertEquals(server.store().get("passwords", 602).get("newCode").getAsString(), code.getText().toString());
        TextView status = detail.findViewById(R.id.tv_code_status);
        assertTrue(await(() -> detail.getString(R.string.aclink_password_code_syncing).equals(status.getText().toString())));
    }

    @Test
    public void updatePasswordChecksTheCurrentOneFirst() throws Exception {
        // Both attempts use the same intent for auth 601, whose current code is 135790.
        Intent intent = new Intent(context, UpdatePasswordActivity.class).putExtra(UpdatePasswordActivity.EXTRA_AUTH_ID, 601L);
        Activity wrong = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();
        ((EditText) wrong.findViewById(R.id.et_check_code)).setText("999999");
        ((EditText) wrong.findViewById(R.id.et_password)).setText("222333");
        wrong.findViewById(R.id.btn_submit).performClick();
        // settle waits the full time, so a late update from the wrong check code would show in the
        // store.
        settle();
        assertEquals("135790", server.store().get("passwords", 601).get("newCode").getAsString());
        // A wrong current code leaves the server's code unchanged and keeps the screen open.
        assertFalse(wrong.isFinishing());

        Activity right = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();
        ((EditText) right.findViewById(R.id.et_check_code)).setText("135790");
        ((EditText) right.findViewById(R.id.et_password)).setText("222333");
        right.findViewById(R.id.btn_submit).performClick();
        // With the right current code, the screen finishes. The server's newCode becomes the new
        // password and oldCode keeps the previous one.
        assertTrue(await(right::isFinishing));
        assertEquals("222333", server.store().get("passwords", 601).get("newCode").getAsString());
        assertEquals("135790", server.store().get("passwords", 601).get("oldCode").getAsString());
    }
}
