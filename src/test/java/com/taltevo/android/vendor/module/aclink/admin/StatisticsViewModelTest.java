/*
 * Tests the door statistics in two ways. First, the statistics screen's enter summary and record
 * list for the current community this week. Second, the enter, leave and open-door view models,
 * fed commands for a fixed two-day window and read through the value helper. A command without a
 * time range must still yield zero values.
 */
package com.taltevo.android.vendor.module.aclink.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand;
import com.taltevo.aclink.rest.aclink.TimeAxisType;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.AclinkStatisticsActivity;
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.EnterStatisticsViewModel;
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.LeaveStatisticsViewModel;
import com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel.OpenDoorStatisticsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsViewModelTest extends AdminServerTest {
    private static final long JAN_1 = 1767225600000L, JAN_3 = 1767398400000L;   // 2026-01-01 / 03, 00:00 UTC

    /**
     * Observing forever makes the LiveData active so its source starts loading. The helper then
     * polls until a value exists and returns it.
     */
    private static <T> T value(LiveData<T> data) throws InterruptedException {
        data.observeForever(v -> { });
        waitUntil(() -> data.getValue() != null);
        return data.getValue();
    }

    /**
     * Collects each time slot's count into a long array in list order, so slot lists can be
     * compared with assertArrayEquals.
     */
    private static long[] counts(List<DoorStatisticByTimeDTO> slots) {
        return slots.stream().mapToLong(DoorStatisticByTimeDTO::getCount).toArray();
    }

    @Test
    public void statisticsScreenShowsThisWeekOfTheCurrentCommunity() throws Exception {
        CommunityModel community = new CommunityModel();
        community.setId(1001L);
        CommunityHelper.setCurrent(community, false);
        // One enter record logged a minute ago falls within this week. Owner id 1001 with owner
        // type 0 ties it to the current community, and it has auth type 1.
        JsonObject record = new JsonObject();
        record.addProperty("ownerId", 1001L);
        record.addProperty("ownerType", 0);
        record.addProperty("nickName", "Amy");
        record.addProperty("enterStatus", 0);
        record.addProperty("authType", 1);
        record.addProperty("logTime", System.currentTimeMillis() - 60_000);
        server.store().insert("faceRecRecords", record);

        AclinkStatisticsActivity activity = Robolectric.buildActivity(AclinkStatisticsActivity.class).setup().get();
        TextView enter = activity.findViewById(R.id.tv_enter);
        // The enter text is expected to be the template filled with 1, 0, 1, 0 for that single
        // record. The record list must hold exactly that one row.
        waitUntil(() -> enter.getText().toString().equals(activity.getString(R.string.aclink_admin_statistics_enter, 1, 0, 1, 0)));
        BaseQuickAdapter<?, ?> records = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(1, records.getData().size());
    }

    @Test
    public void mapsTheSeededRecordsOfTheCommunity() throws Exception {
        Application app = (Application) context;
        // A per-day command for community 1001. JAN_3 minus JAN_1 is 172,800,000 ms, two days, so
        // each per-type list below has two day slots.
        FaceRecStaticCommand cmd = new FaceRecStaticCommand();
        cmd.setOwnerId(1001L);
        cmd.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        cmd.setStartTime(JAN_1);
        cmd.setEndTime(JAN_3);
        cmd.setTimeAxisType(TimeAxisType.PER_DAY.getCode());

        EnterStatisticsViewModel enter = new EnterStatisticsViewModel(app, cmd);
        // The window holds three enter records, one in each auth-type bucket.
        assertEquals(Long.valueOf(3), value(enter.getEnterTotal()));
        assertArrayEquals(new Long[]{1L, 1L, 1L}, value(enter.getEnterAuthTypeCount()));
        // The raw SparseArray cast reads the value as a map from auth-type code to per-day slots.
        // FOREVER counts its record on day one and TEMPERATE on day two.
        SparseArray<List<DoorStatisticByTimeDTO>> byDay = (SparseArray) value(enter.getEnterDataByTime());
        assertArrayEquals(new long[]{1, 0}, counts(byDay.get(DoorAuthType.FOREVER.getCode())));
        assertArrayEquals(new long[]{0, 1}, counts(byDay.get(DoorAuthType.TEMPERATE.getCode())));

        LeaveStatisticsViewModel leave = new LeaveStatisticsViewModel(app, cmd);
        // The window holds a single leave record, and it falls in the first auth-type bucket.
        assertEquals(Long.valueOf(1), value(leave.getLeaveTotal()));
        assertArrayEquals(new Long[]{1L, 0L, 0L}, value(leave.getLeaveAuthTypeCount()));

        AppDoorOpenStaticCommand open = new AppDoorOpenStaticCommand();
        open.setOwnerId(1001L);
        open.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        open.setStartTime(JAN_1);
        open.setEndTime(JAN_3);
        open.setTimeAxisType(TimeAxisType.PER_DAY.getCode());
        OpenDoorStatisticsViewModel openDoor = new OpenDoorStatisticsViewModel(app, open);
        // The window holds three opens: 2 and 1 across the two auth totals, and 1, 1, 1 across the
        // three methods.
        assertEquals(Long.valueOf(3), value(openDoor.getOpenDoorTotalCount()));
        assertArrayEquals(new Long[]{2L, 1L}, value(openDoor.getOpenDoorAuthTotalCount()));
        assertArrayEquals(new Long[]{1L, 1L, 1L}, value(openDoor.getOpenDoorMethodCount()));
    }

    @Test
    public void serverErrorGivesZeros() throws Exception {
        FaceRecStaticCommand cmd = new FaceRecStaticCommand();   // no time range: the server rejects it
        EnterStatisticsViewModel enter = new EnterStatisticsViewModel((Application) context, cmd);
        // A rejected request must still publish values, a zero total and three zero buckets, so
        // value returns instead of failing its wait.
        assertEquals(Long.valueOf(0), value(enter.getEnterTotal()));
        assertArrayEquals(new Long[]{0L, 0L, 0L}, value(enter.getEnterAuthTypeCount()));
    }
}
