/*
 * Matches each scanned batch of buses against a BusWatch's check lines through
 * CheckLineRepository. For every batch from BusScanner, each bus is checked on the io scheduler.
 * The first confirmed match is emitted as a present Optional, and a batch with no match yields an
 * empty Optional. A newer batch cancels checks still running for the previous one.
 */
package app.bus.scan;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import solid.optional.Optional;

import java.util.List;

/**
 * Checks the scanned buses against the check lines of a bus watch.
 */
public class CheckLineWatcher {

    private final BusScanner scanner;
    private final CheckLineRepository checkLineRepository;

    public CheckLineWatcher(BusScanner scanner, CheckLineRepository checkLineRepository) {
        this.scanner = scanner;
        this.checkLineRepository = checkLineRepository;
    }

    /**
     * Only true results survive the filter, so a non-matching bus completes empty.
     */
    private Maybe<Optional<Bus>> checkLinesFor(final BusWatch busWatch, final Bus bus) throws Throwable {
        return this.checkLineRepository.checkLines(bus, busWatch)
                .subscribeOn(Schedulers.io())
                .filter(checkLine -> checkLine)
                .map(matched -> {
                    return Optional.of(bus);
                });
    }

    /**
     * Checks run concurrently, so the bus emitted is the first to confirm, not necessarily the
     * first in the list.
     */
    private Publisher<Optional<Bus>> checkBuses(final BusWatch busWatch, List<Bus> buses) throws Throwable {
        return Flowable.fromIterable(buses)
                .flatMapMaybe(bus -> this.checkLinesFor(busWatch, bus))
                .first(Optional.<Bus>empty())
                .toFlowable();
    }

    /**
     * Returns observable of line that match.
     */
    public Flowable<Optional<Bus>> observeCheckLines(BusWatch busWatch) {
        return scanner.getBuses().switchMap(buses -> checkBuses(busWatch, buses));
    }

}
