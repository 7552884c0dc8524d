package de.torvero.ticketing.taf.option.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.core.Flowable

/**
 * Defines methods to validate against the server API.
 *
 */
interface ProductOptionValidationRepository {

    /**
     * Validates the [startStation] and the [stopStation]
     * against the server API.
     *
     * @param startStation [StationConfig] start city
     * @param stopStation [StationConfig] stop city
     */
    fun validStations(startStation: StationConfig, stopStation: StationConfig): Flowable<State<Boolean>>

    /**
     * Validates the [startZone] and the [stopZone] against the
     * server API and returns the resulting zones.
     */
    fun validZones(startZone: ZoneConfig, stopZone: ZoneConfig): Flowable<State<List<ZoneConfig>>>


}
