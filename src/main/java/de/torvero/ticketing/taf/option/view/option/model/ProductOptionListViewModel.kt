/*
 * Backs a product option screen. Calling load pushes the tariff flag into a relay and asks the
 * repository to load configs. The init pipeline picks the matching config-state list, pairs it
 * with one product snapshot and publishes the result to configs. After each publish, checkStates
 * gives every still-empty config its first state, some only after a permission callback. Then it
 * calls validConfig. Region and Zentraltarifgebiet choices are written back through changeState,
 * so they flow through the same pipeline again.
 */
package de.torvero.ticketing.taf.option.view.option.model

import androidx.lifecycle.MutableLiveData

import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.option.domain.model.toConfig
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.option.domain.repository.TariffStationRepository
import de.torvero.ticketing.taf.product.domain.model.ContentType
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import de.torvero.ticketing.taf.product.domain.model.isPersonCount
import de.torvero.ticketing.taf.product.domain.model.isRegion
import de.torvero.ticketing.taf.product.domain.model.isStartWabe
import de.torvero.ticketing.taf.product.domain.model.isStartZone
import de.torvero.ticketing.taf.product.domain.model.isStation
import de.torvero.ticketing.taf.product.domain.model.isTariff
import de.torvero.ticketing.taf.product.domain.model.isZentralTarifgebiet
import de.torvero.ticketing.taf.resource.ResourceRepository

import io.reactivex.rxjava3.core.BackpressureStrategy

import solid.optional.Optional

import timber.log.Timber

class ProductOptionListViewModel(
    internal val productOptionRepository: ProductOptionRepository,
    internal val tariffStationRepository: TariffStationRepository,
    private val resourceRepository: ResourceRepository
) : RxViewModel() {

    /**
     * Carries the tariff flag from load; with LATEST backpressure, only the newest flag waits
     * while downstream is busy.
     */
    private val loadAction: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Holds the config states, the text of the product's first TARIFFZONE content (empty Optional
     * if none) and whether the product has any tariff zones.
     */
    val configs = MutableLiveData<Triple<List<ProductConfigState<Any>>, Optional<String>, Boolean>>()
    /**
     * Takes the action to run once permission is granted; since it is a public var, the screen can
     * swap it.
     */
    var requestPermission: (() -> Unit) -> Unit = ProductOptionListViewModelRequestPermissionClosure

    init {
        launch {
            loadAction
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap { tariff ->
                    productOptionRepository.configState
                        .map { if (tariff) it.first else it.second }
                        .flatMap { list -> productOptionRepository.selectProduct().take(1).map { Triple(tariff, it, list) } }
                }
                .subscribe {
                    // The tariff flag travels along so checkStates writes to the same list it
                    // read.
                    val (tariff, product, states) = it

                    val content = product.contents
                        ?.firstOrNull { content -> content.contentType == ContentType.TARIFFZONE }
                        ?.content

                    configs.value = Triple(
                        states,
                        if (content == null) Optional.empty<String>() else Optional.of(content),
                        product.tariffZones.isNotEmpty()
                    )
                    // checkStates only touches configs whose state is null, so states it has
                    // already seeded are left alone when the list is emitted again.
                    checkStates(tariff, product, states)

                    // This runs after every emission, including those caused by the seeding above.
                    productOptionRepository.validConfig()
                }
        }
    }

    // Gives every config that has no state yet its initial state.
    private fun checkStates(tariff: Boolean, product: Product, states: List<ProductConfigState<Any>>) {
        // A TAG config starts at the currently selected date.
        states
            .find { it.config.type == ProductConfigType.TAG }
            ?.takeIf { it.state == null }
            ?.let { productOptionRepository.changeState(tariff, State.idle(productOptionRepository.selectedDate()), it.config) }

        // Only the first station or start-wabe config is seeded; each currentStation emission is
        // mapped to a config and stored.
        states
            .find { it.config.isStation || it.config.isStartWabe }
            ?.takeIf { it.state == null }
            ?.let {
                requestPermission {
                    launch {
                        tariffStationRepository.currentStation().map { station -> station.mapDataIfPresent { it.toConfig() } }.subscribe { station ->
                            @Suppress("UNCHECKED_CAST")
                            productOptionRepository.changeState(tariff, station as State<Any>, it.config)
                        }
                    }
                }
            }

        // These flags are passed to the start-zone closure below.
        val loadRegion = states.find { it.config.isRegion } != null
        val loadZentralTarifgebiet = states.find { it.config.isZentralTarifgebiet } != null

        states
            .find { it.config.isStartZone }
            ?.takeIf { it.state == null }
            ?.let {

                // With exactly one tariff zone, that zone is used directly; with zero or, for
                // example, three zones, the permission path runs instead.
                when (product.tariffZones.size) {
                    1 -> productOptionRepository.changeState(tariff, State.idle(product.tariffZones.first()), it.config)
                    else -> requestPermission {
                        launch(ProductOptionListViewModelCheckStatesClosure6x1x1(this, product, tariff, it, loadRegion, loadZentralTarifgebiet))
                    }
                }
            }

        // A region starts with no selection, paired with the product's tariffRegionZones.
        states
            .find { it.config.isRegion }
            ?.takeIf { it.state == null }
            ?.let { productOptionRepository.changeState(tariff, State.idle(Optional.empty<String?>() to product.tariffRegionZones), it.config) }

        states
            .find { it.config.isZentralTarifgebiet }
            ?.takeIf { it.state == null }
            ?.let { productOptionRepository.changeState(tariff, State.idle(Optional.empty<String?>() to product.zentraltarifgebiete), it.config) }

        // Person count defaults to 1.
        states
            .find { it.config.isPersonCount }
            ?.takeIf { it.state == null }
            ?.let { productOptionRepository.changeState(tariff, State.idle(1), it.config) }
    }

    /**
     * Asks for the regions valid for the given zones and stores them as an idle state under a
     * fresh REGION config named "Region"; errors are logged.
     */
    internal fun loadRegion(isTariff: Boolean, zones: List<ZoneConfig>) {
        launch {
            productOptionRepository
                .validRegions(isTariff, zones)
                .doOnError { Timber.e(it, "loadRegion has an error") }
                .subscribe { productOptionRepository.changeState(isTariff, State.idle(it), ProductConfig("Region", ProductConfigType.REGION)) }
        }
    }

    /**
     * Same flow as loadRegion for ZENTRALTARIFGEBIET, but errors are not logged here.
     */
    internal fun loadZentralTarifgebiet(isTariff: Boolean, zones: List<ZoneConfig>) {
        launch {
            productOptionRepository
                .validZentraltarifgebiete(isTariff, zones)
                .subscribe { productOptionRepository.changeState(isTariff, State.idle(it), ProductConfig("Zentraltarifgebiet", ProductConfigType.ZENTRALTARIFGEBIET)) }
        }
    }

    /**
     * The option's tariff flag chooses which config list the change goes to.
     */
    public fun changeConfig(option: ProductOption, value: Any, config: ProductConfig) {
        productOptionRepository.changeConfig(option.isTariff, value, config)
    }

    /**
     * The relay is fed before loadConfigs, so the pipeline already listens to the matching list
     * when loading starts.
     */
    public fun load(option: ProductOption) {
        val tariff = option.isTariff
        loadAction.accept(tariff)
        productOptionRepository.loadConfigs(tariff, option)
    }

    public fun loadResource(id: String) = resourceRepository.loadResource(id)

    /**
     * The callback gets every selectProduct emission, not just the first one as in init.
     */
    public fun product(product: (Product) -> Unit) {
        launch {
            productOptionRepository.selectProduct().subscribe { product(it) }
        }
    }
}
