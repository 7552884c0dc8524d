/*
 * Contract for choosing a product and editing and validating its configuration. Most calls take a
 * tariff flag that selects which of two configuration sets is meant. No-argument and
 * stream-returning members expose state, while the others change it.
 */
package de.torvero.ticketing.taf.option.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.TariffRegion
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.core.Flowable
import java.util.Date
import solid.optional.Optional

interface ProductOptionRepository {

    fun selectProduct(): Flowable<Product>

    /**
     * Sets the product that the no-argument selectProduct stream reports.
     */
    fun selectProduct(product: Product)

    fun validProduct(): Flowable<Boolean>

    fun loadConfigs(tariff: Boolean, option: ProductOption)

    fun validConfig()

    /**
     * Emits two lists of config states as one pair, so a subscriber sees both sets update
     * together.
     */
    val configState: Flowable<Pair<List<ProductConfigState<Any>>, List<ProductConfigState<Any>>>>

    /**
     * One validity flag for each of the two configuration sets.
     */
    val validationState: Flowable<Pair<Boolean, Boolean>>

    /**
     * Changes the [state] of the given [config].
     */
    fun changeState(tariff: Boolean, state: State<Any>, config: ProductConfig)

    fun changeConfig(tariff: Boolean, value: Any, config: ProductConfig)

    /**
     * The State wraps a flag and the zone list.
     * ProductOptionRepositoryImplValidZonesClosure1x2x3x1 builds such a pair with a flag that is
     * true only for a non-empty list.
     */
    fun validZones(tariff: Boolean, option: ProductOption, zone: ZoneConfig, config: ProductConfig): Flowable<State<Pair<Boolean, List<ZoneConfig>>>>

    /**
     * Both region methods return an optional single region alongside a list of regions for the
     * given zones.
     */
    fun validZentraltarifgebiete(isTariff: Boolean, zones: List<ZoneConfig>): Flowable<Pair<Optional<TariffRegion>, List<TariffRegion>>>

    fun validRegions(isTariff: Boolean, zones: List<ZoneConfig>): Flowable<Pair<Optional<TariffRegion>, List<TariffRegion>>>
    fun validStations(tariff: Boolean, station: StationConfig, config: ProductConfig): Flowable<State<Boolean>>

    /**
     * Accepts null, while selectedDate always returns a non-null Date.
     */
    fun setData(date: Date?)

    fun selectedDate(): Date

}
