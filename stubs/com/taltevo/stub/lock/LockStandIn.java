// Stands in for an aclink Bluetooth door lock (its radio side and firmware) where Robolectric's
// Bluetooth shadows cannot play it: what the lock advertises, the GATT service it exposes, and the
// answer it notifies to an open command. Tests hand these to the shadows (scanner, GATT).
package com.taltevo.stub.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

public class LockStandIn {
    public final String mac;
    private final String name;
    private final String secret;
    private final boolean aclink;
    /** The door is held open: an open command is answered with 1 instead of 0. */
    public boolean heldOpen;
    /** How many open commands the lock accepted. */
    public int opened;

    /** aclink: whether it advertises the aclink service (other BLE devices do not). */
    public LockStandIn(String mac, String name, String secret, boolean aclink) {
        this.mac = mac;
        this.name = name;
        this.secret = secret;
        this.aclink = aclink;
    }

    /** The advertising data: flags, the aclink service and its version "1.0", the name. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        if (aclink) {
            long msb = AclinkUtil.SERVICE_UUID.getUuid().getMostSignificantBits();
            byte lo = (byte) (msb >> 32), hi = (byte) (msb >> 40);
            out.write(3);
            out.write(0x03);
            out.write(lo);
            out.write(hi);
            out.write(6);
            out.write(0x16);
            out.write(lo);
            out.write(hi);
            out.write('1');
            out.write('.');
            out.write('0');
        }
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    /** A scan hit of this lock, as the phone's scanner reports it. */
    public ScanResult scanResult(int rssi) {
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac),
                ScanRecord.parseFromBytes(advertisement()), rssi, 0L);
    }

    /** The lock's GATT service: the write characteristic and the notify one with its CCCD. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(AclinkUtil.SERVICE_UUID.getUuid(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(AclinkUtil.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(AclinkUtil.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(AclinkUtil.CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /**
     * The status the lock notifies for the bytes written to it: 0 opened (1 when held open) for an
     * open command made with its secret, 2 for anything else.
     */
    public byte[] answer(byte[] written) {
        try {
            ByteBuffer command = ByteBuffer.wrap(AclinkUtil.cipher(Cipher.DECRYPT_MODE, secret).doFinal(written));
            if (command.remaining() == 9 && command.get() == AclinkUtil.CMD_OPEN) {
                opened++;
                return new byte[]{(byte) (heldOpen ? 1 : 0)};
            }
        } catch (Exception e) {
            // not made with this lock's key
        }
        return new byte[]{2};
    }
}
