/*
 * Robolectric tests of the face-photo screens, run against a StubServer that setUp starts on a
 * free port and tearDown stops. Each test makes a community current with community(id), starts
 * FaceActivity, another activity, or a fragment hosted by FragmentLaunch, and then polls with
 * await until the server's answers show on screen. The community id decides which photo status the
 * server reports: 101 is uploaded, 102 is unqualified, 104 is not authorised, and 999 has no
 * photo. The status, find and row helpers look through nested fragment managers and lay out lists,
 * so assertions can reach the screen that is currently shown.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.adapter.FaceSyncAdapter;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceProcessingPanelFragment;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceUploadedPanelFragment;
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotAuthFragment;
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusNotUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUnqualifiedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.status.FaceStatusUploadedFragment;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs on Robolectric, so Android views work in the JVM. The tests idle the main looper
 * themselves, which is when posted callbacks run.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceScreensTest {
    /**
     * A new server is started for every test, and its store() rows are read and changed directly
     * to set up or check server-side effects.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the base URL has to be read back from the
        // server and saved in Preferences before any screen sends a request.
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
        Preferences.setServerBase(context, server.getBaseUrl());
        // Every test starts in community 101, whose photo the server reports as uploaded. Tests
        // that need another status call community again before they launch a screen.
        community(101);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Makes a minimal CommunityModel with the given id and type 0 the current community. Screens
     * launched afterwards ask the server about this id.
     */
    private static void community(long id) {
        CommunityModel model = new CommunityModel();
        model.setId(id);
        model.setType((byte) 0);
        CommunityHelper.setCurrent(model, false);
    }

    /**
     * Polls up to 500 times. Each round runs the main looper's pending work, checks the condition,
     * and then sleeps 10 ms so a reply arriving on another thread has time to land. After about 5
     * s of sleeping it returns false, which callers pass to assertTrue.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Idling first means that anything posted to the main thread since the last round,
            // such as a view update from a finished request, runs before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Hosts the named fragment in FragmentLaunch with no arguments. setup() moves the activity
     * through create, start and resume, so the fragment's views exist when this returns.
     */
    private FragmentActivity launch(Class<?> fragment) {
        return Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(context, fragment.getName(), null)).setup().get();
    }

    /** The status screen FaceFragment shows. */
    private static Fragment status(FragmentActivity activity) {
        // find searches every nesting level, so the same helper works whether FaceFragment was
        // added by FaceActivity or by the FragmentLaunch host.
        Fragment face = find(activity.getSupportFragmentManager().getFragments(), FaceFragment.class);
        // FaceFragment swaps its status screens into its child container R.id.content. Whatever
        // sits there now is the state the test checks.
        return face.getChildFragmentManager().findFragmentById(R.id.content);
    }

    private static String stateMessage(Activity activity) {
        TextView message = activity.findViewById(com.taltevo.android.R.id.ui_progress_message);
        // Returns the message only while the progress view is on screen, so leftover hidden text
        // counts as no state. A null result never equals the expected string, so await keeps
        // polling.
        return message.isShown() ? message.getText().toString() : null;
    }

    @Test
    public void faceFragmentShowsScreenOfSeededStatus() throws Exception {
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class,
                new Intent(context, FaceActivity.class).putExtra("title", "Face")).setup().get();
        // Community 101's photo comes back as uploaded. Its sync-failure hint is checked below,
        // after the title that FaceActivity took from the "title" extra.
        assertTrue(await(() -> status(activity) instanceof FaceStatusUploadedFragment));
        assertEquals("Face", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sync_fail).getVisibility());

        community(102);
        // A new FaceFragment launched after the community change asks the server again. This time
        // it gets an unqualified photo, and the reason is shown after a fixed prefix.
        FragmentActivity failed = launch(FaceFragment.class);
        assertTrue(await(() -> status(failed) instanceof FaceStatusUnqualifiedFragment));
        assertEquals("照片原因: The face is blurred", ((TextView) failed.findViewById(R.id.tv_error_tips)).getText().toString());

        community(104);
        FragmentActivity notAuth = launch(FaceFragment.class);
        assertTrue(await(() -> status(notAuth) instanceof FaceStatusNotAuthFragment));

        community(999);   // none of the user's: no photo, not another community's
        FragmentActivity unknown = launch(FaceFragment.class);
        assertTrue(await(() -> status(unknown) instanceof FaceStatusNotUploadedFragment));
    }

    @Test
    public void deletingThePhotoLeadsToNotUploaded() throws Exception {
        FragmentActivity activity = launch(FaceFragment.class);
        assertTrue(await(() -> status(activity) instanceof FaceStatusUploadedFragment));
        // On the uploaded screen, btn_second deletes the photo. Server row 11 is then checked for
        // removal.
        activity.findViewById(R.id.btn_second).performClick();
        assertTrue(await(() -> status(activity) instanceof FacePhotoDeleteSuccessFragment));
        // store().get returns null once the row is gone. That proves the delete reached the server
        // and did not only change the screen.
        assertEquals(null, server.store().get("facePhotos", 11));

        // Confirming the success screen sends FaceFragment back to its status lookup, which now
        // finds no photo.
        activity.findViewById(R.id.btn_know).performClick();
        assertTrue(await(() -> status(activity) instanceof FaceStatusNotUploadedFragment));
    }

    @Test
    public void deletingAPhotoTheServerNoLongerHasFails() throws Exception {
        FragmentActivity activity = launch(FaceFragment.class);
        assertTrue(await(() -> status(activity) instanceof FaceStatusUploadedFragment));
        // The row is removed without the screen knowing, so the screen's delete request fails on
        // the server and the fail fragment is shown.
        server.store().delete("facePhotos", 11);
        activity.findViewById(R.id.btn_second).performClick();
        assertTrue(await(() -> status(activity) instanceof FacePhotoDeleteFailFragment));
    }

    @Test
    public void serverErrorAndNoNetworkShowTheirStates() throws Exception {
        // The extra path segment keeps requests going to the running server but makes them miss.
        // This exercises the load-error message rather than the no-network one.
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        FragmentActivity error = launch(FaceFragment.class);
        assertTrue(await(() -> context.getString(R.string.load_data_error_2).equals(stateMessage(error))));

        // The base URL stays the same, but nothing is listening there any more, so the connection
        // itself fails and the no-network message is expected instead.
        server.stop();
        Preferences.setServerBase(context, server.getBaseUrl());
        FragmentActivity offline = launch(FaceFragment.class);
        assertTrue(await(() -> context.getString(com.taltevo.android.R.string.ui_progress_network_no).equals(stateMessage(offline))));
    }

    @Test
    public void faceCommunityFragmentListsCommunities() throws Exception {
        FragmentActivity activity = launch(FaceCommunityFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The server lists four communities for the user, and the wait lasts until the adapter
        // holds them all.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 4));
        // With community 101 current, the header container holds the uploaded-state fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.face_container) instanceof FaceUploadedFragment);
        TextView second = row(list, 1).findViewById(R.id.tv_address);
        assertEquals("Harbour Park", second.getText().toString());
        // Each row's status label follows that community's photo status: row 0 shows a normal
        // state and row 1 shows a failed upload.
        assertEquals("上传失败", ((TextView) row(list, 1).findViewById(R.id.tv_upload_status)).getText().toString());
        assertEquals("正常", ((TextView) row(list, 0).findViewById(R.id.tv_upload_status)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_upload_status).getVisibility());

        // Tapping a row opens a half-screen panel whose fragment depends on the row's status. find
        // only counts a panel once it is resumed.
        row(list, 0).performClick();
        assertTrue(await(() -> find(activity.getSupportFragmentManager().getFragments(), FaceUploadedPanelFragment.class) != null));
        row(list, 1).performClick();
        assertTrue(await(() -> find(activity.getSupportFragmentManager().getFragments(), FaceProcessingPanelFragment.class) != null));

        community(102);
        FragmentActivity failed = launch(FaceCommunityFragment.class);
        // In community 102 the header shows the error-by-user fragment together with its error
        // tips.
        assertTrue(await(() -> failed.getSupportFragmentManager().findFragmentById(R.id.face_container) instanceof FaceUploadErrorByUserFragment));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_error_tips).getVisibility());
    }

    /** The list's row, laid out whatever room the screen leaves it. */
    private static View row(RecyclerView list, int position) {
        // Both measure specs are 0, which means UNSPECIFIED. The layout into a fixed 480 x 2000
        // box then makes the RecyclerView create and bind its rows, because child views exist only
        // after layout. getChildAt counts attached children, so it matches adapter positions only
        // while the first row is the first child.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    /**
     * Depth-first search through the fragments and all their child managers. A match counts only
     * while it is resumed, so a fragment that is still being added or removed is skipped. Returns
     * null when nothing matches, including for an empty list.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) && f.isResumed() ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Opens FacePanelFragment in a PanelHalfDialog with the JSON under "data" and reads the
     * message it chose. It then closes the dialog, so the next call does not find this panel still
     * resumed.
     */
    private static String panelMessage(FragmentActivity activity, String json) throws InterruptedException {
        Bundle data = new Bundle();
        data.putString("data", json);
        new PanelHalfDialog.Builder(activity).setPanelFragmentBuilder(FacePanelFragment.Companion.newBuilder(data)).show();
        assertTrue(await(() -> find(activity.getSupportFragmentManager().getFragments(), FacePanelFragment.class) != null));
        Fragment panel = find(activity.getSupportFragmentManager().getFragments(), FacePanelFragment.class);
        String message = ((TextView) panel.requireView().findViewById(R.id.tv_msg)).getText().toString();
        ((BasePanelFragment) panel).closeDialog();
        // Idling lets the dismissal finish before the next call searches for a panel.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void facePanelTellsWhetherTheFaceOpensDoors() throws Exception {
        FragmentActivity activity = launch(FaceNotUploadedByAdminFragment.class);
        String url = "\"imgUrl\":\"https://content.taltevo.invalid/face/11.jpg\"";
        // faceSyncStatus 0 gives the open message and 1 gives the unavailable message. An empty
        // object, with no imgUrl, gives the not-uploaded message.
        assertEquals(context.getString(R.string.aclink_face_open_msg), panelMessage(activity, "{" + url + ",\"faceSyncStatus\":0}"));
        assertEquals(context.getString(R.string.aclink_face_unavailable_msg), panelMessage(activity, "{" + url + ",\"faceSyncStatus\":1}"));
        assertEquals(context.getString(R.string.aclink_face_unupload_msg), panelMessage(activity, "{}"));
    }

    @Test
    public void faceSyncActivityListsFailedKeysAndSyncsAgain() throws Exception {
        // The photoId extra 11 picks the seeded photo whose failed keys are listed.
        Intent intent = new Intent(context, FaceSyncActivity.class).putExtra("photoId", 11L);
        FaceSyncActivity activity = Robolectric.buildActivity(FaceSyncActivity.class, intent).setup().get();
        FaceSyncAdapter adapter = (FaceSyncAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // Three failed keys are listed before any filter is chosen, and the sync button container
        // is shown while failures remain.
        assertTrue(await(() -> adapter.getData().size() == 3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_container).getVisibility());

        // A filter whose first page fails shows the error, though rows were listed.
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        // The dropdown opens a PopupMenu. Robolectric's shadow returns its click listener, so a
        // menu item can be chosen without a touch. Item 1 is tried while the base URL is broken.
        activity.findViewById(R.id.dropdownview).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertTrue(await(() -> context.getString(R.string.load_data_error_2).equals(stateMessage(activity))));
        // The working base URL is restored before the next filter is chosen.
        Preferences.setServerBase(context, server.getBaseUrl());

        activity.findViewById(R.id.dropdownview).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        // Filter item 2 leaves two failed keys in the adapter.
        assertTrue(await(() -> adapter.getData().size() == 2));

        // Sync asks for confirmation in an AlertDialog, and only the positive button sends the
        // request. After that, every faceKeys row on the server should have syncStatus 0.
        activity.findViewById(R.id.btn_sync).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.store().list("faceKeys").stream().allMatch(k -> k.get("syncStatus").getAsInt() == 0)));
        // The status is asked 10 s after the sync's answer reaches the screen, so the clock moves on
        // until the answer to that has come too.
        BooleanSupplier synced = () -> activity.findViewById(R.id.button_container).getVisibility() == View.GONE
                && context.getString(R.string.aclink_empty_key_placeholder).equals(stateMessage(activity));
        // Each round moves the looper clock on by 100 ms, so about 100 rounds pass the 10 s delay,
        // and 500 rounds allow up to 50 s of simulated time. The real 10 ms sleep gives the
        // follow-up reply time to arrive.
        for (int i = 0; i < 500 && !synced.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(synced.getAsBoolean());
    }

    @Test
    public void shotFaceActivityUploadsAndSetsThePickedPhoto() throws Exception {
        // The upload is made while community 102 is current.
        community(102);
        ShotFaceActivity activity = Robolectric.buildActivity(ShotFaceActivity.class).setup().get();
        // btn_pick starts a GET_CONTENT request for a result. The shadow records the intent
        // instead of launching anything.
        activity.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A temporary file with a few bytes is returned as the picked content Uri. The same bytes
        // are later compared with what the server serves.
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Once the upload has finished, the activity finishes with RESULT_OK.
        assertTrue(await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        List<JsonObject> photos = server.store().list("facePhotos");
        // The new upload is the last row of facePhotos, and it is checked for the community id and
        // status the upload produced.
        JsonObject added = photos.get(photos.size() - 1);
        assertEquals(2, added.get("communityId").getAsInt());
        assertEquals(2, added.get("status").getAsInt());
        // Fetching imgUrl over HTTP returns the stored bytes. This shows the file content itself
        // was uploaded, not only its metadata.
        try (InputStream served = new URL(added.get("imgUrl").getAsString()).openStream()) {   // where the face shows from
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }
}
