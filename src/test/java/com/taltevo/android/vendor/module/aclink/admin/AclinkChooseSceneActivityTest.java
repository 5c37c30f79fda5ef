/*
 * Robolectric tests for AclinkChooseSceneActivity. It loads the admin's projects from the stub
 * server into a BaseQuickAdapter list and filters them from the search box. On a tap it stores the
 * community and opens the screen for the ModuleType given as the type extra. start launches the
 * activity, adapter and message read its list adapter and UiProgress text, and waitUntil bridges
 * the asynchronous load. The second test points the server base at a bad path and then at a
 * stopped server to reach the error states.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.module.aclink.admin.monitor.ModuleType;
import com.taltevo.android.vendor.module.aclink.admin.monitor.MonitorActivity;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AclinkChooseSceneActivityTest extends AdminServerTest {

    private AclinkChooseSceneActivity start(ModuleType type) {
        // The module is passed as its numeric code under the type extra.
        Intent intent = new Intent(context, AclinkChooseSceneActivity.class).putExtra("type", type.getCode());
        return Robolectric.buildActivity(AclinkChooseSceneActivity.class, intent).setup().get();
    }

    private static BaseQuickAdapter<?, ?> adapter(AclinkChooseSceneActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static String message(AclinkChooseSceneActivity activity) {
        return ((TextView) activity.findViewById(R.id.ui_progress_message)).getText().toString();
    }

    @Test
    public void listsTheAdminsCommunitiesAndOpensTheScreenOfTheModule() throws Exception {
        AclinkChooseSceneActivity activity = start(ModuleType.MANAGE);
        BaseQuickAdapter<?, ?> adapter = adapter(activity);
        // The server's data yields two projects, in the order asserted below.
        waitUntil(() -> adapter.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (Object project : adapter.getData()) {
            names.add(((ProjectDTO) project).getProjectName());
        }
        assertEquals(List.of("Sunrise Garden", "Lakeside Court"), names);

        ((EditText) activity.findViewById(R.id.txt_search)).setText("LAKE");
        // Filtering happens at once and ignores case: LAKE keeps only Lakeside Court.
        assertEquals(1, adapter.getItemCount());
        // A tap on filtered row 0 stores that project's community id, 1002, and for MANAGE opens
        // AclinkEnterpriseActivity.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(context), 0);
        assertEquals(Long.valueOf(1002), CommunityHelper.getCommunityId());
        assertEquals(AclinkEnterpriseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AclinkChooseSceneActivity monitor = start(ModuleType.MONITOR);
        waitUntil(() -> adapter(monitor).getItemCount() == 2);
        // The MONITOR list is not filtered, so row 0 is Sunrise Garden with id 1001, and
        // MonitorActivity opens.
        adapter(monitor).getOnItemClickListener().onItemClick(adapter(monitor), new View(context), 0);
        assertEquals(Long.valueOf(1001), CommunityHelper.getCommunityId());
        assertEquals(MonitorActivity.class.getName(),
                shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorAndNoNetworkShowTheirStates() throws Exception {
        // The /missing path makes the request fail at the server, which is shown as
        // load_data_error_2.
        Preferences.setServerBase(context, server.getBaseUrl() + "/missing");
        AclinkChooseSceneActivity activity = start(ModuleType.MANAGE);
        waitUntil(() -> message(activity).equals(activity.getString(R.string.load_data_error_2)));

        // A server that is started and then stopped leaves a base URL with nothing listening, so
        // the request cannot connect and UiProgress shows ui_progress_network_no.
        StubServer stopped = StubServer.start(0);
        stopped.stop();
        Preferences.setServerBase(context, stopped.getBaseUrl());
        AclinkChooseSceneActivity offline = start(ModuleType.MANAGE);
        waitUntil(() -> message(offline).equals(offline.getString(R.string.ui_progress_network_no)));
    }
}
