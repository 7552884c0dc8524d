package app.bus.scan;

import com.polidea.rxandroidble2.scan.ScanSettings;

import d.j.a.x;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import app.bus.scan.cache.BusCache;
import app.bus.scan.parse.BusAdvertisementParser;

import g.a.a.a.b_2;

import i.b.e0.b.g_2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Scans for buses using bluetooth and returns observable.
 */
public class BusScanner {

    /**
     * Shared by every subscriber, so all of them see one scan.
     */
    private g_2<List<Bus>> buses;

    public BusScanner(x rxBleClient,
                      BusAdvertisementParser busAdvertisementParser
    ) {
        // Only advertisements with a service UUID containing "1f1f" reach the parser. Failures are
        // logged and dropped, so one bad packet never ends the stream.
        this.buses = b_2.a(rxBleClient
                .b(new ScanSettings.b_2()
                        .d(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .c(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .a()))
                .Z(i.b.e0.b.a.LATEST)
                .Q(scanResult -> scanResult.c().e() != null && g_2.f0(scanResult.c().e())
                        .b(parcelUuid -> parcelUuid.getUuid().toString().contains("1f1f"))
                        .f())
                .l0(scanResult -> {
                    try {
                        final Bus bus = busAdvertisementParser.parse(scanResult.c().a());
                        // A bus whose payload has no id takes the device address from the scan
                        // result.
                        if (bus != null && bus.getId() == null) {
                            bus.setId(scanResult.a().a());
                        }

                        if (bus != null) {
                            bus.setRssi(scanResult.b());
                        }
                        // A null bus gives an empty optional here, which the next filter drops
                        // along with buses that have no short line number.
                        return q.b.a.f(bus);
                    } catch (Throwable t) {
                        r.a.a.i("API-PARSER").e(t, "onLeScan");
                    }
                    // Reached only after a throw; the failed record becomes an empty optional.
                    return q.b.a.a();
                })
                .Q(optionalBus -> optionalBus.d() && optionalBus.b().getShortLineNumber() != null)
                .l0(q.b.a::b)
                .g(2, TimeUnit.SECONDS)
                .l0(busList -> BusCache.getInstance().update(new HashSet<>(busList)))
                .G0();
    }

    /**
     * Each emission is the list gathered over two seconds. The cache is updated with it as a set,
     * so duplicate buses count once.
     */
    public g_2<List<Bus>> getBuses() {
        return buses;
    }

}
