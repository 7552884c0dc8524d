/*
 * Asynchronously reports whether a bus matches a watched line and destination.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import io.reactivex.rxjava3.core.Single;

public interface CheckLineRepository {

    Single<Boolean> checkLines(Bus bus, BusWatch busWatch);
}
