package de.torvero.ticketing.taf.option.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.model.TariffStation
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.core.Flowable

interface TariffStationRepository {

    /**
     * Searches [TariffStation] where the station of the master data matches with
     * the [query]
     *
     * @param query search string typed by the user via ui.
     */
    fun search(query: String): Flowable<State<List<TariffStation>>>

    /**
     * Returns the current station where the device is now.
     */
    fun currentStation(): Flowable<State<TariffStation>>

    /**
     * Gives every tariff station, with no filtering by query.
     */
    fun stations(): Flowable<State<List<TariffStation>>>

    /**
     * Returns the zone where the current location of the device belongs
     * to.
     */
    fun currentZone(): Flowable<State<ZoneConfig>>
}
