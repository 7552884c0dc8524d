/*
 * Maps a zone list to (true, list) when non-empty and (false, list) otherwise, for example []
 * gives false.
 */
package de.torvero.ticketing.taf.option.domain.repository

import de.torvero.ticketing.taf.product.domain.model.ZoneConfig

internal object ProductOptionRepositoryImplValidZonesClosure1x2x3x1 : (List<ZoneConfig>) -> Pair<Boolean, List<ZoneConfig>> {
    override fun invoke(zones: List<ZoneConfig>): Pair<Boolean, List<ZoneConfig>> {
        return !zones.isEmpty() to zones
    }
}
