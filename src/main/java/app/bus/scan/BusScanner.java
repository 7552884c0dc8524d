/*
 * Turns a continuous Bluetooth LE scan into one shared stream of bus lists: results are filtered
 * by service UUID, parsed into Bus objects, tagged with RSSI and passed in two-second batches to
 * app.scanner.BusScanner's singleton.
 */
package app.bus.scan;

import com.polidea.rxandroidble2.scan.ScanSettings;

import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import app.bus.scan.parse.BusAdvertisementParser;

import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import solid.optional.Optional;

import timber.log.Timber;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Scans for buses using bluetooth and returns observable.
 */
public class BusScanner {

    private Flowable<List<Bus>> buses;

    public BusScanner(RxBleClient rxBleClient,
                      BusAdvertisementParser busAdvertisementParser
    ) {
        // Records without a service UUID list are dropped before the any() check, and the others
        // pass only if some UUID string contains "1f1f". LATEST backpressure keeps the newest
        // result when downstream lags, and share() runs one scan for all subscribers.
        this.buses = RxJavaBridge.toV3Observable(rxBleClient
                .scanBleDevices(new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .build()))
                .toFlowable(BackpressureStrategy.LATEST)
                .filter(scanResult -> scanResult.getScanRecord().getServiceUuids() != null && Flowable.fromIterable(scanResult.getScanRecord().getServiceUuids())
                        .any(parcelUuid -> parcelUuid.getUuid().toString().contains("1f1f"))
                        .blockingGet())
                .map(scanResult -> {
                    // Catching Throwable keeps one bad advertisement from ending the shared
                    // stream; it is logged and then dropped.
                    try {
                        final Bus bus = busAdvertisementParser.parse(scanResult.getScanRecord().getBytes());
                        // Buses without an advertised id are keyed by the device MAC address.
                        if (bus != null && bus.getId() == null) {
                            bus.setId(scanResult.getBleDevice().getMacAddress());
                        }

                        if (bus != null) {
                            bus.setRssi(scanResult.getRssi());
                        }
                        return Optional.of(bus);
                    } catch (Throwable t) {
                        Timber.tag("API-PARSER").e(t, "onLeScan");
                    }
                    // The empty result is removed by the next filter. buffer emits every two
                    // seconds, even an empty list, and the HashSet collapses equal buses before
                    // update sees them.
                    return Optional.<Bus>empty();
                })
                .filter(optionalBus -> optionalBus.isPresent() && optionalBus.get().getShortLineNumber() != null)
                .map(Optional::get)
                .buffer(2, TimeUnit.SECONDS)
                .map(busList -> app.scanner.BusScanner.getInstance().update(new HashSet<>(busList)))
                .share();
    }

    public Flowable<List<Bus>> getBuses() {
        return buses;
    }

}
