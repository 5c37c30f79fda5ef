package com.taltevo.ble.data;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.List;

/**
 * A BLE device seen in a scan: the device, its advertised name, services and version (service
 * data), and the signal strength of the hit.
 */
public class BleDevice {
    /**
     * Every field starts null, and rssi at 0, until the scan result fills it in.
     */
    private BluetoothDevice device;
    private String name;
    /**
     * Signal strength in dBm as the scan reported it; more negative means weaker.
     */
    private int rssi;
    private String version;
    private List<ParcelUuid> serviceUuids;

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    /** The device's Bluetooth address, e.g. "AA:BB:CC:DD:EE:01". */
    public String getMac() {
        // Null until setDevice is given a device.
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public void setServiceUuids(List<ParcelUuid> serviceUuids) {
        this.serviceUuids = serviceUuids;
    }
}
