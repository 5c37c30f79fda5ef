/*
 * Robolectric tests of the key screens: the key detail, the KeyViewModel behind it, temporary
 * authorization, search, and choosing top keys. They use the server, context and await inherited
 * from AclinkServerTest. Each test builds its activity directly from an intent, with keys passed
 * as JSON where needed. It waits for server answers and then checks the views or the server's
 * stored rows.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.vendor.module.aclink.AclinkServerTest;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class KeyScreensTest extends AclinkServerTest {

    /**
     * Builds the activity from the given intent and moves it through setup, so its views and first
     * requests exist on return.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds the intent that MyKeyDetailActivity reads: a DoorAuthLiteDTO as JSON under
     * EXTRA_DATA, plus position 1. The door id is the auth id minus 100, so 103 gives door 3 and
     * 101 gives door 1.
     */
    private Intent detail(long authId, String doorName) {
        DoorAuthLiteDTO key = new DoorAuthLiteDTO();
        key.setId(authId);
        key.setDoorId(authId - 100);
        key.setDoorName(doorName);
        return new Intent(context, MyKeyDetailActivity.class).putExtra(Constant.EXTRA_POSITION, 1)
                .putExtra(Constant.EXTRA_DATA, GsonHelper.toJson(key));
    }

    /**
     * Casts the inherited context back to the Application that the KeyViewModel constructor and
     * the shadow application need.
     */
    private android.app.Application getApplication() {
        return (android.app.Application) context;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheKeyInfoChain() throws Exception {
        MyKeyDetailActivity activity = start(MyKeyDetailActivity.class, detail(103, "Car park"));
        ViewGroup rows = activity.findViewById(R.id.layout_auth_info);
        // await's result is not asserted here, so a timeout shows up as a failing assertEquals on
        // the rows below.
        await(() -> rows.getChildCount() == 4);
        assertEquals("Car park", text(rows.getChildAt(0), R.id.tv_content));
        // Row 1 joins the QR and bluetooth titles with a slash for a key that opens both ways.
        assertEquals(activity.getString(R.string.aclink_title_qr) + "/" + activity.getString(R.string.aclink_title_bluetooth), text(rows.getChildAt(1), R.id.tv_content));
        assertEquals(activity.getString(R.string.aclink_now_allow), text(rows.getChildAt(2), R.id.tv_content));
        // The remaining-count text is looked up from the whole content view and formatted with 5
        // for key 103. That key offers no temporary authorization.
        assertEquals(activity.getString(R.string.aclink_open_remain_count, 5), text(activity.findViewById(android.R.id.content), R.id.tv_remain_count));
        assertFalse(activity.findViewById(R.id.btn_temp_auth).isShown());
    }

    @Test
    public void keyInfoTakesTheServersRowsAndFailsForAnotherUsersKey() throws Exception {
        // The ViewModel is built directly, not through a provider, so it has no owner.
        // observeForever keeps its LiveData active without a lifecycle.
        KeyViewModel model = new KeyViewModel(getApplication());
        AtomicReference<ExtraKeyAuthInfoModel> rows = new AtomicReference<>();
        model.getExtraModel().observeForever(rows::set);
        // An empty observer keeps isSupport observed, so its value is set by the time it is read
        // at the end.
        model.isSupport().observeForever(it -> { });
        DoorAuthLiteDTO key = new DoorAuthLiteDTO();
        key.setId(104L);
        // Setting the key starts the request for its extra rows. Key 104 gets one row carrying an
        // end date.
        model.setDoorAuthLiteDTO(key);
        await(() -> rows.get() != null && rows.get().getObject().size() == 1);
        assertEquals("2099-12-31", rows.get().getObject().get(0).getContent());

        key = new DoorAuthLiteDTO();
        key.setId(105L);
        model.setDoorAuthLiteDTO(key);
        // Key 105 belongs to another user. The rest result turns into a Failure whose text ends
        // with status code 404, and isSupport becomes false.
        await(() -> String.valueOf(model.getRestResult().getValue()).startsWith("Failure"));
        assertTrue(model.getRestResult().getValue().toString().endsWith("status code: 404)"));
        assertFalse(model.isSupport().getValue());
    }

    @Test
    public void temporaryAuthorizationCreatesTheVisitorsAuth() throws Exception {
        MyKeyDetailActivity detail = start(MyKeyDetailActivity.class, detail(101, "North gate"));
        // The temporary-authorization button appears only after key 101's details have loaded.
        await(() -> detail.findViewById(R.id.btn_temp_auth).isShown());
        detail.findViewById(R.id.btn_temp_auth).performClick();
        // The click only records the started intent on the shadow application. The test builds
        // TempAuthorizeActivity from that intent itself.
        TempAuthorizeActivity activity = start(TempAuthorizeActivity.class, shadowOf(getApplication()).getNextStartedActivity());
        // Submitting with an empty name and phone shows the input hint in the top tip, and nothing
        // is sent.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.aclink_temp_auth_input_hint), text(activity.findViewById(android.R.id.content), com.taltevo.android.R.id.top_tip));

        ((EditText) activity.findViewById(R.id.et_name)).setText("Amy");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000009");
        activity.findViewById(R.id.btn_submit).performClick();
        // The result text is checked with startsWith against the formatted result, whose last
        // argument is empty, so anything that follows is tolerated.
        await(() -> text(activity.findViewById(android.R.id.content), R.id.tv_result).startsWith(activity.getString(R.string.aclink_temp_auth_result, "Amy", "13900000009", "North gate", "")));
        // The visitor's authorization shows up on the server as a doorAuths row with the entered
        // nickname.
        assertTrue(server.store().list("doorAuths").stream().anyMatch(auth -> auth.has("nickname") && auth.get("nickname").getAsString().equals("Amy")));
    }

    @Test
    public void searchFindsKeysByDoorName() throws Exception {
        SearchKeyActivity activity = start(SearchKeyActivity.class, new Intent(context, SearchKeyActivity.class));
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("park");
        // The IME search action runs the query. "park" matches only the door named "Car park".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("Car park", ((DoorAuthLiteDTO) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getDoorName());
    }

    @Test
    public void topKeysAreChosenOrderedAndSaved() throws Exception {
        TopKeyActivity activity = start(TopKeyActivity.class, new Intent(context, TopKeyActivity.class));
        BaseQuickAdapter<?, ?> top = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_top)).getAdapter();
        BaseQuickAdapter<?, ?> common = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_common)).getAdapter();
        await(() -> common.getData().size() == 3);
        // getViewByPosition returns null until the row is laid out, so the test waits for the
        // button before clicking it.
        await(() -> common.getViewByPosition(1, R.id.iv_add) != null);
        // Adding common row 1 and then removing top row 0 leaves key 103 at the front of the top
        // list.
        common.getViewByPosition(1, R.id.iv_add).performClick();
        await(() -> top.getViewByPosition(0, R.id.iv_delete) != null);
        top.getViewByPosition(0, R.id.iv_delete).performClick();
        assertEquals(103L, (long) ((DoorAuthLiteDTO) top.getItem(0)).getId());

        shadowOf(activity).clickMenuItem(R.id.menu_action_save);
        // Saving writes topOrder on the server. Key 103 gets order 0, and key 101, taken out of
        // the top list, gets a JSON null.
        await(() -> server.store().get("doorAuths", 103).has("topOrder"));
        assertEquals(0, server.store().get("doorAuths", 103).get("topOrder").getAsInt());
        assertTrue(server.store().get("doorAuths", 101).get("topOrder").isJsonNull());
    }
}
