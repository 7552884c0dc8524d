/*
 * Stand-in for the BLE manager library that the app imports under the renamed package d.f.a
 * (unidentified; no registry serves it). Only the members app/sender and app/zalvenia/di call.
 */
package d.f.a;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The manager: reports the phone's Bluetooth state and hands out one device object per address.
 */
public class i_2 {

    /** Listener for problems the manager cannot recover from. */
    public interface l_2 {
        void a(c_2 problem);

        /** One such problem. */
        final class c_2 {
            private final String description;

            c_2(String description) {
                this.description = description;
            }

            @Override
            public String toString() {
                return description;
            }
        }
    }

    private final Context context;
    private final k_2 config;
    private final Map<String, e_2> devices = new HashMap<>();
    private l_2 problemListener;

    private i_2(Context context, k_2 config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /** Creates the manager with the given options. */
    public static i_2 j(Context context, k_2 config) {
        return new i_2(context, config);
    }

    public void h0(l_2 listener) {
        this.problemListener = listener;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Whether the phone has Bluetooth Low Energy. */
    public boolean C() {
        return adapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether Bluetooth is switched on. */
    public boolean L() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The device with this address; an invalid address throws IllegalArgumentException. */
    public synchronized e_2 N(String macAddress) {
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException(macAddress + " is not a Bluetooth address");
        }
        e_2 device = devices.get(macAddress);
        if (device == null) {
            device = new e_2(macAddress);
            devices.put(macAddress, device);
        }
        return device;
    }
}
