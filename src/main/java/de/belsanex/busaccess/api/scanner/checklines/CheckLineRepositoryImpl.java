/*
 * Checks one bus against one watch through CheckLineApi. Results go through a small cache keyed by
 * the bus and watch pair, and any error clears that cache.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import android.util.Pair;

import app.cache.BoundedCache;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import io.reactivex.rxjava3.core.Single;

public class CheckLineRepositoryImpl implements CheckLineRepository {

    private final CheckLineApi api;

    /**
     * Pair equality compares both elements, and Bus compares only its id. A bus with the same id
     * but a new destination therefore maps to the same key.
     */
    private BoundedCache<Pair<Bus, BusWatch>, CheckLineResponse> cache = BoundedCache.create(10);

    public CheckLineRepositoryImpl(CheckLineApi api) {
        this.api = api;
    }

    @Override
    public Single<Boolean> checkLines(Bus bus, BusWatch busWatch) {

        // The bus fields fill the ibis parameters and the watch fields fill the efa ones.
        // Responses pass through cache.fetch under the pair, the success flag is extracted, and
        // any error empties the whole cache.
        return api.checkLine(bus.getProtocolName(),
                bus.getShortLineNumber(),
                bus.getDestination(),
                bus.getDestinationId(),
                busWatch.getShortLineNumber(),
                busWatch.getDestination(),
                busWatch.getEfaDestinationId())
                .compose(cache.fetch(new Pair<>(bus, busWatch)))
                .map(CheckLineResponse::getSuccess)
                .doOnError(e -> cache.clear());
    }
}
