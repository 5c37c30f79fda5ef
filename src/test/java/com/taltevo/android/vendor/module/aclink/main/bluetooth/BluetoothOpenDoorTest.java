/*
 * Tests Bluetooth door opening with Robolectric's Bluetooth shadows. LockStandIn objects supply
 * the scan results and play the lock's side of the GATT exchange, while the server store holds the
 * user's keys and receives open logs. A test advertises locks, starts a screen, lets the scan run
 * out, and then checks rows, messages or logs. answerAs must follow a click, so that a GATT
 * connection exists to answer. Further cases cover Bluetooth turned off, a user without keys,
 * smart-card keys marking nearby locks, and a log made offline that is cached and uploaded later.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.cache.AclinkLogCache;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.vendor.module.aclink.AclinkServerTest;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter.BluetoothOpenDoorAdapter;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyActivity;
import com.taltevo.stub.lock.LockStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BluetoothOpenDoorTest extends AclinkServerTest {
    /**
     * The MAC of the North gate lock, whose row carries key 101 in the first test.
     */
    private static final String NORTH = "A1:C0:00:00:00:01";
    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOn() {
        // Runs before each test. Bluetooth starts enabled, and every media source reports a 200 ms
        // duration with no preparation delay.
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Each lock becomes a scan result at RSSI -60 on the adapter's LE scanner shadow.
     */
    private void advertise(LockStandIn... locks) {
        for (LockStandIn lock : locks) {
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(lock.scanResult(-60));
        }
    }

    /**
     * Waits until the screen has registered a scan callback, then advances six seconds of virtual
     * time so the scan ends and the screen acts on what it found.
     */
    private void finishScan() throws Exception {
        await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /**
     * Hosts BluetoothFragment in FragmentLaunch with no arguments.
     */
    private FragmentLaunch start() {
        return Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(context, BluetoothFragment.class.getName(), null)).setup().get();
    }

    /** Plays the lock's side of the connection the app opened to it. */
    private void answerAs(LockStandIn lock) throws Exception {
        BluetoothDevice device = adapter.getRemoteDevice(lock.mac);
        await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // Takes the newest connection, since a test may open the same lock more than once and the
        // shadow keeps the earlier ones.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = lock.service();
        BluetoothGattCharacteristic notify = service.getCharacteristic(AclinkUtil.NOTIFY_UUID);
        // The order matters. The service is made discoverable and its notify characteristic
        // allowed before the connection is reported, so the app can discover it and subscribe.
        // Only then is the app's last written command answered through a change notification.
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.notifyConnection(lock.mac);
        // The reply is computed from the bytes the app last wrote, so a lock built with a
        // different key string answers differently.
        notify.setValue(lock.answer(shadow.getLatestWrittenBytes()));
        shadow.getGattCallback().onCharacteristicChanged(gatt, notify);
        // Idles the main looper so the app's reaction to the reply, such as the tip text, is
        // applied before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tip(FragmentLaunch activity) {
        return ((TextView) activity.findViewById(com.taltevo.android.R.id.top_tip)).getText().toString();
    }

    @Test
    public void listsTheLocksInRangeOpensOneAndLogsIt() throws Exception {
        // Counts the logs already stored, so the new log can be found by index afterwards.
        int seeded = server.store().list("aclinkLogs").size();
        LockStandIn north = new LockStandIn(NORTH, "North gate", "MDEyMzQ1Njc4OWFiY2RlZg==", true);
        // Three devices are advertised, but only the North gate gets a row.
        advertise(north, new LockStandIn("A1:C0:00:00:00:09", "Other", "MDEyMzQ1Njc4OWFiY2RlZg==", true),
                new LockStandIn("11:22:33:44:55:66", "Headset", "", false));
        FragmentLaunch activity = start();
        finishScan();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BluetoothOpenDoorAdapter rows = (BluetoothOpenDoorAdapter) list.getAdapter();
        await(() -> rows.getData().size() == 1);
        LockDevice lock = rows.getData().get(0);
        assertEquals("North gate", lock.getDisplayName());
        assertEquals("Sunny Garden", lock.getOwnerName());
        assertEquals(101L, lock.getKeyId());

        // a lock that does not take the key refuses; the button is ready again
        await(() -> rows.getViewByPosition(0, R.id.btn_open_door) != null);
        SubmitMaterialButton button = (SubmitMaterialButton) rows.getViewByPosition(0, R.id.btn_open_door);
        button.performClick();
        // The reply comes from a lock with the same MAC but a different key string.
        answerAs(new LockStandIn(NORTH, "North gate", "ZmVkY2JhOTg3NjU0MzIxMA==", true));
        assertEquals(activity.getString(R.string.aclink_open_door_key_error), tip(activity));
        assertEquals(SubmitMaterialButton.STATE_NORMAL, button.getState());

        rows.getViewByPosition(0, R.id.btn_open_door).performClick();
        answerAs(north);
        // opened counts the opens the lock accepted; it must be exactly one after the matching
        // key.
        assertEquals(1, north.opened);
        assertEquals(activity.getString(R.string.aclink_open_door_success), tip(activity));
        // The upload runs after the tip is shown. The new log must name door 1, key 101 and user
        // 10001.
        await(() -> server.store().list("aclinkLogs").size() == seeded + 1);
        JsonObject log = server.store().list("aclinkLogs").get(seeded);
        assertEquals(1, log.get("doorId").getAsLong());
        assertEquals(101, log.get("authId").getAsLong());
        assertEquals(10001, log.get("userId").getAsLong());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnThenFindsNoLockNearby() throws Exception {
        // With Bluetooth off, the turn-on tip is expected right after setup, without any polling.
        shadowOf(adapter).setEnabled(false);
        FragmentLaunch activity = start();
        View root = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.aclink_bluetooth_turn_on_tips), progressMessage(root));

        shadowOf(adapter).setEnabled(true);
        // The state broadcast is sent by hand so the screen's receiver sees Bluetooth come on. No
        // lock was advertised, so the scan ends with the nearby-empty tip.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        finishScan();
        await(() -> activity.getString(R.string.aclink_bluetooth_nearby_empty_tips).equals(progressMessage(root)));
    }

    @Test
    public void aUserWithoutBluetoothKeysIsToldSo() throws Exception {
        for (long key = 101; key <= 104; key++) server.store().delete("doorAuths", key);   // the user's keys
        FragmentLaunch activity = start();
        View root = activity.findViewById(android.R.id.content);
        await(() -> activity.getString(R.string.aclink_bluetooth_empty_hint).equals(progressMessage(root)));
    }

    @Test
    public void smartCardKeysMarkTheLocksFoundNearby() throws Exception {
        advertise(new LockStandIn(NORTH, "North gate", "MDEyMzQ1Njc4OWFiY2RlZg==", true),
                new LockStandIn("A1:C0:00:00:00:03", "Car park", "MDEyMzQ1Njc4OWFiY2RlZg==", true));
        // The BLE feature is declared and Bluetooth turned off, so the smart-card screen shows the
        // turn-on tip and its button.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter).setEnabled(false);
        MySmartCardKeyActivity activity = Robolectric.buildActivity(MySmartCardKeyActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        await(() -> activity.getString(R.string.aclink_bluetooth_turn_on_tips).equals(progressMessage(root)));
        activity.findViewById(com.taltevo.android.R.id.ui_progress_button).performClick();   // the system is asked to turn it on
        // The request is started for a result. The adapter is enabled before RESULT_OK is
        // delivered, so Bluetooth is already on when the screen handles the result and scans.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        finishScan();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // Four rows are expected, with groups top_near, other and near in rows 0 to 2. Row 0 shows
        // the near marker and row 1 hides it.
        await(() -> rows.getData().size() == 4);
        assertEquals("top_near", ((AclinkModel) rows.getItem(0)).getDto().getGroupName());
        assertEquals("other", ((AclinkModel) rows.getItem(1)).getDto().getGroupName());
        assertEquals("near", ((AclinkModel) rows.getItem(2)).getDto().getGroupName());
        await(() -> rows.getViewByPosition(1, R.id.tv_near) != null);
        assertEquals(View.VISIBLE, rows.getViewByPosition(0, R.id.tv_near).getVisibility());
        assertEquals(View.GONE, rows.getViewByPosition(1, R.id.tv_near).getVisibility());
    }

    @Test
    public void aLogMadeOfflineIsKeptAndUploadedOnTheNextStart() throws Exception {
        int seeded = server.store().list("aclinkLogs").size();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, syncLog for key 103 must land in AclinkLogCache while the
        // server's log count stays unchanged.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DoorAuthLiteDTO key = new DoorAuthLiteDTO();
        key.setId(103L);
        key.setDoorId(3L);
        new SyncLogHelper(context).syncLog(key);
        await(() -> AclinkLogCache.INSTANCE.query(context).size() == 1);
        assertEquals(seeded, server.store().list("aclinkLogs").size());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        key.setId(101L);   // an open made online goes up alone and keeps the cached one
        new SyncLogHelper(context).syncLog(key);
        // The sleeps around the idle give the upload's callbacks time to run before the cache is
        // checked; it must still hold the offline entry.
        await(() -> server.store().list("aclinkLogs").size() == seeded + 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(1, AclinkLogCache.INSTANCE.query(context).size());

        // Starting the Bluetooth screen uploads the cached log. Key 103's log is then the second
        // new server log, after which the cache empties.
        start();
        await(() -> server.store().list("aclinkLogs").size() == seeded + 2);
        assertEquals(103, server.store().list("aclinkLogs").get(seeded + 1).get("authId").getAsLong());
        await(() -> AclinkLogCache.INSTANCE.query(context).isEmpty());
    }
}
