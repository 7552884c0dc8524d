package de.belsanex.busaccess.api.scanner.checklines;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import i.b.e0.b.y;

public interface CheckLineRepository {

    /**
     * Emits whether the given bus matches the given watch.
     */
    y<Boolean> checkLines(Bus bus, BusWatch busWatch);
}
