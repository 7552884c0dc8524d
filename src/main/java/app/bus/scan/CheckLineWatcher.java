package app.bus.scan;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import i.b.e0.b.g_2;
import i.b.e0.b.p_2;

import q.b.a;

import java.util.List;

/**
 * Checks the scanned buses against the check lines of a bus watch.
 */
public class CheckLineWatcher {

    /**
     * Its bus stream drives every watch observed here.
     */
    private final BusScanner scanner;
    private final CheckLineRepository checkLineRepository;

    public CheckLineWatcher(BusScanner scanner, CheckLineRepository checkLineRepository) {
        this.scanner = scanner;
        this.checkLineRepository = checkLineRepository;
    }

    /**
     * Runs the repository lookup on a separate scheduler. Each bus whose check lines match yields
     * an optional holding that bus.
     */
    private p_2 checkLinesFor(final BusWatch busWatch, final Bus bus) throws Throwable {
        return this.checkLineRepository.checkLines(bus, busWatch)
                .G(i.b.e0.l.a.b())
                .p(checkLine -> checkLine)
                .r(matched -> {
                    return a.f(bus);
                });
    }

    /**
     * Checks every bus of one scan batch. If no bus matches, the result is a single empty
     * optional, so subscribers still get a result for that batch.
     */
    private o.d.a checkBuses(final BusWatch busWatch, List<Bus> buses) throws Throwable {
        return g_2.f0(buses)
                .a0(bus -> this.checkLinesFor(busWatch, bus))
                .R(a.a())
                .H();
    }

    /**
     * Returns observable of line that match.
     */
    public g_2<a<Bus>> observeCheckLines(BusWatch busWatch) {
        // A new batch from the scanner switches away from checking the previous one, so results
        // for a stale batch are dropped.
        return scanner.getBuses().U0(buses -> checkBuses(busWatch, buses));
    }

}
