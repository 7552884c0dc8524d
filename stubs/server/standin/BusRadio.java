package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the buses' radios (a device): each bus of stubs/server/data/busaccess/buses.txt
 * advertises its vendor data, and {@link #advertise} hands one advertisement of each to the BLE
 * scans running on the phone (the callbacks of Robolectric's BluetoothLeScanner), as the radio
 * would.
 */
public final class BusRadio {

    private BusRadio() {
    }

    /** Bluetooth address -> vendor data of every bus in the data file. */
    public static Map<String, byte[]> buses() throws IOException {
        Map<String, byte[]> buses = new LinkedHashMap<>();
        for (String line : Files.readAllLines(BusAccessService.folder().resolve("buses.txt"), StandardCharsets.UTF_8)) {
            if (line.startsWith("bus|")) {
                String[] fields = line.split("\\|");
                buses.put(fields[1], hex(fields[2]));
            }
        }
        return buses;
    }

    /**
     * The advertising bytes a bus sends: flags, the 16-bit service UUID 0x1F1F and the
     * manufacturer-specific record with the vendor data, zero-padded to the 31 bytes of a legacy
     * advertisement.
     */
    public static byte[] advertisement(byte[] vendorData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, 0x1f, 0x1f}, 0, 7);
        out.write(vendorData.length + 1);
        out.write(0xff);
        out.write(vendorData, 0, vendorData.length);
        while (out.size() < 31) {
            out.write(0);
        }
        return out.toByteArray();
    }

    /** One advertisement of every bus; returns the number of buses sent. */
    public static int advertise(Context context) throws IOException {
        Map<String, byte[]> buses = buses();
        for (Map.Entry<String, byte[]> bus : buses.entrySet()) {
            advertise(context, bus.getKey(), advertisement(bus.getValue()));
        }
        return buses.size();
    }

    /** Hands these advertising bytes, sent from this address, to the running scans. */
    public static void advertise(Context context, String address, byte[] advertisement) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        // The signal strength is fixed at -60 for every bus in this stub, whereas a real radio
        // reports a strength that varies with distance and surroundings.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(address),
                ScanRecord.parseFromBytes(advertisement), -60, SystemClock.elapsedRealtimeNanos());
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            List<ScanFilter> filters = scan.scanFilters();
            boolean wanted = filters == null || filters.isEmpty();
            for (int i = 0; !wanted && i < filters.size(); i++) {
                wanted = filters.get(i).matches(result);
            }
            if (wanted && scan.scanCallback() != null) {
                // This stub always reports CALLBACK_TYPE_ALL_MATCHES and hands over one
                // advertisement per call. On Android, the scan's ScanSettings choose the callback
                // type, and a real bus keeps advertising over and over.
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
