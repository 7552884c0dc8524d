/*
 * Holds the configuration state of a product's options for a tariff view and a non-tariff view,
 * and checks whether those choices are valid. Callers push intents (select a product, load an
 * option, change a config, request validation) into Rx relays, and the subscriptions set up in
 * init turn them into a new pair of config-state lists. That pair is the shared state. Its first
 * half is the tariff list and its second half is the non-tariff list. Each query method reads the
 * latest pair and the latest selected product, then checks stations, zones and tariff regions
 * against it, sometimes through the validation repository. A product should be selected before
 * options are loaded or validated; without one, the product-based streams finish without emitting.
 */
package de.torvero.ticketing.taf.option.domain.repository

import android.content.Context
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.TariffRegion
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import de.torvero.ticketing.taf.product.domain.model.isRegion
import de.torvero.ticketing.taf.product.domain.model.isStartZone
import de.torvero.ticketing.taf.product.domain.model.isStation
import de.torvero.ticketing.taf.product.domain.model.isWabe
import de.torvero.ticketing.taf.product.domain.model.isZentralTarifgebiet
import de.torvero.ticketing.taf.product.domain.model.isZone
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import java.util.Date
import solid.optional.Optional
import timber.log.Timber

/**
 * Implements the repository on top of relays, so every public call only emits or reads values and
 * never blocks.
 */
class ProductOptionRepositoryImpl(
    private val context: Context,
    private val validationRepository: ProductOptionValidationRepository
) : ProductOptionRepository {

    /**
     * Starts empty, so the selectProduct() stream and the take(1) lookups skip values until a
     * product is set.
     */
    private val selectProduct: BehaviorRelay<Optional<Product>> = BehaviorRelay.createDefault(Optional.empty())

    /**
     * Each item pairs a tariff flag with the option whose configs should be loaded into the
     * matching half of the state.
     */
    private val loadOption = PublishRelay.create<Pair<Boolean, ProductOption>>()

    /**
     * Empty until setData is called; selectedDate() then falls back to the current time.
     */
    private val dateAction = BehaviorRelay.createDefault<Optional<Date>>(Optional.empty())

    /**
     * The first list holds tariff config states and the second holds non-tariff ones; both begin
     * empty.
     */
    private val state = BehaviorRelay.createDefault<Pair<List<ProductConfigState<Any>>, List<ProductConfigState<Any>>>>(
        emptyList<ProductConfigState<Any>>() to emptyList()
    )

    /**
     * distinctUntilChanged keeps observers from seeing a pair equal to the previous one, such as
     * repeated empty resets.
     */
    override val configState: Flowable<Pair<List<ProductConfigState<Any>>, List<ProductConfigState<Any>>>>
        get() = state.toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()

    /**
     * Emits each config state of the chosen half one by one, read once when this is called; tariff
     * true picks the first list.
     */
    private fun currentConfigs(tariff: Boolean) =
        Flowable.fromIterable(state.value.takeIf { tariff }?.first ?: state.value?.second ?: emptyList())

    /**
     * Carries the tariff flag, the new state and the config whose entry should take that state.
     */
    private val changeState = PublishRelay.create<Triple<Boolean, State<Any>, ProductConfig>>()

    private val validAction = PublishRelay.create<Unit>()

    /**
     * Has no initial value, so validationState emits nothing until validConfig() has been called
     * once.
     */
    private val validState: BehaviorRelay<Pair<Boolean, Boolean>> = BehaviorRelay.create()
    override val validationState: Flowable<Pair<Boolean, Boolean>> = validState.toFlowable(LATEST)
        .observeOn(AndroidSchedulers.mainThread())

    init {
        // Reads the current product once per load request and replaces only the requested half
        // with freshly initialised states. If no product is selected, or the product has no option
        // equal to the requested one, nothing is emitted and the state stays as it was.
        loadOption
            .toFlowable(LATEST)
            .flatMap { (tariff, option) ->
                selectProduct
                    .toFlowable(LATEST)
                    .take(1)
                    .filter { it.isPresent }
                    .map { it.get() }
                    .filter { product -> product.options.any { it == option } }
                    .map {
                        // The filter above skips products without an option equal to the requested
                        // one, so a matching option is present here.
                        it.options.first { it == option }
                            .configs.map { config -> initConfig(config) }
                    }
                    .map { mapToState(it, tariff) }
            }
            .doOnError { Timber.e(it, "loadOption has an error") }
            .subscribe(state)

        // Rebuilds the chosen half, swapping the state of every entry whose config equals the
        // given one. Example: with tariff false and a matching "Region" config, only that entry in
        // the second list changes, and the first list is kept.
        changeState
            .toFlowable(LATEST)
            .flatMap { (tariff, configState, config) ->
                list(state.value, tariff)
                    .map { if (it.config == config) it.copy(state = configState) else it }
                    .let { Flowable.just(it)
                        .map { newConfigState -> mapToState(newConfigState, tariff) } }
            }
            .doOnError { Timber.e(it, "changeState has an error") }
            .subscribe(state)

        // Checks both halves separately. The pair (true, false) means the tariff list is valid and
        // the non-tariff list is not.
        validAction
            .toFlowable(LATEST)
            .map { state.value.let { isValid(it?.first) to isValid(it?.second) } }
            .doOnError { Timber.e(it, "validAction has an error") }
            .subscribe(validState)

        // Every product emission, including the initial empty one, clears both lists, so configs
        // must be loaded again after a product change.
        selectProduct
            .toFlowable(LATEST)
            .doOnNext { state.accept(emptyList<ProductConfigState<Any>>() to emptyList()) }
            .subscribe()

    }

    /**
     * The order of the when branches decides which kind wins when a config matches more than one
     * predicate. Any other kind, or missing source data, gives a null state.
     */
    private fun initConfig(config: ProductConfig): ProductConfigState<Any> {
        return ProductConfigState(
            config = config,
            state = when {
                config.isWabe -> config.startStation?.let { State.idle(data = it) }
                config.isZone -> config.zone?.let { State.idle(data = (it)) }
                // Zentraltarifgebiet and region configs start with no selection (empty Optional)
                // paired with all available regions; hasTariffRegion and getTariffRegionData
                // expect this shape.
                config.isZentralTarifgebiet -> config.zentraltarigebiets?.let {
                    State.idle(Optional.empty<TariffRegion>() to it) }
                config.isRegion -> config.regions?.let{
                    State.idle(Optional.empty<TariffRegion>() to it)}
                config.isStation -> config.startStation?.let { State.idle(data = it) }
                else -> null
            }
        )
    }

    /**
     * A null list is invalid. An empty list counts as valid, because all() is true when there are
     * no elements.
     */
    private fun isValid(list: List<ProductConfigState<Any>>?): Boolean {
        // If a region config exists, only the first one decides the result and every other config
        // is ignored; the Zentraltarifgebiet check below works the same way.
        if (list?.any { it.config.isRegion } == true) {
            return list.first { it.config.isRegion }.hasTariffRegion()
        }
        if (list?.any { it.config.isZentralTarifgebiet } == true) {
            return list.first { it.config.isZentralTarifgebiet }.hasTariffRegion()
        }
        // Otherwise each config needs an idle state carrying data, so a null state or an error
        // state makes the whole list invalid.
        return list?.all { it.state?.isIdle == true && it.state?.data?.isPresent == true } ?: false
    }

    /**
     * Unwraps data, then the Pair, then its first element, and is true only when that element is a
     * present Optional holding a TariffRegion.
     */
    private fun ProductConfigState<Any>.hasTariffRegion(): Boolean {
        return state?.data
            ?.takeIf { it.isPresent }
            ?.orNull()
            ?.takeIf { it is Pair<*, *> }
            ?.let { (it as Pair<*, *>).first }
            ?.takeIf { it is Optional<*> }
            ?.let { it as Optional<*> }
            ?.takeIf { it.isPresent }
            ?.orNull()
            ?.takeIf { it is TariffRegion } != null
    }

    /**
     * Falls back to no selection and an empty list when there is no entry or state, the data is
     * absent, or it is not a Pair.
     */
    private fun ProductConfigState<Any>?.getTariffRegionData(): Pair<Optional<TariffRegion>, List<TariffRegion>> {
        return (this?.state?.data?.takeIf { it.isPresent }?.orNull() as? Pair<Optional<TariffRegion>, List<TariffRegion>>
            ?: (Optional.empty<TariffRegion>() to emptyList()))
    }

    /**
     * Same selection as currentConfigs, but returns the list directly and accepts a null pair.
     */
    private fun list(
        v: Pair<List<ProductConfigState<Any>>, List<ProductConfigState<Any>>>?,
        tariff: Boolean
    ) = (v?.takeIf { tariff }?.first ?: v?.second) ?: emptyList()

    /**
     * Copies the current pair and replaces only the half named by the tariff flag; the lambda
     * parameter named State shadows the State type inside this block.
     */
    private fun mapToState(
        newConfigState: List<ProductConfigState<Any>>,
        tariff: Boolean
    ): Pair<List<ProductConfigState<Any>>, List<ProductConfigState<Any>>>? {
        return state.value
            ?.let { State ->
                if (tariff) {
                    State.copy(first = newConfigState)
                } else {
                    State.copy(second = newConfigState)
                }
            }
    }

    /**
     * Goes through the same path as changeState, with the value wrapped as an idle state.
     */
    override fun changeConfig(
        tariff: Boolean,
        value: Any,
        config: ProductConfig
    ) {
        changeState.accept(Triple(tariff, State.idle(value), config))
    }

    override fun changeState(
        tariff: Boolean,
        state: State<Any>,
        config: ProductConfig
    ) {
        changeState.accept(Triple(tariff, state, config))
    }

    /**
     * Has no effect until a product containing an equal option is selected.
     */
    override fun loadConfigs(
        tariff: Boolean,
        option: ProductOption
    ) {
        loadOption.accept(tariff to option)
    }

    override fun selectProduct(): Flowable<Product> = selectProduct
        .toFlowable(LATEST)
        .filter { it.isPresent }
        .map { it.get() }

    override fun selectProduct(product: Product) {
        selectProduct.accept(Optional.of(product))
    }

    /**
     * Falls back to now() both when no date has been set and when the relay has no value.
     */
    override fun selectedDate(): Date = dateAction.value?.or(now()) ?: now()

    override fun setData(date: Date?) {
        dateAction.accept(Optional.of(date))
    }

    override fun validConfig() {
        validAction.accept(Unit)
    }

    /**
     * Builds initial states for every config of every option of the current product, flattened
     * into one list. Nothing is emitted if no product is selected.
     */
    override fun validProduct(): Flowable<Boolean> {
        return selectProduct
            .toFlowable(LATEST)
            .take(1)
            .filter { it.isPresent }
            .map { it.get() }
            .map { selectProduct ->
                selectProduct
                    .options.flatMap { option ->
                        option.configs.map { config ->
                            return@map initConfig(config)
                        }
                    }

            }
            .doOnNext {
                // Writes the same list into both halves, replacing any previously loaded configs
                // as a side effect of this check.
                state.accept(it to it)
            }.map {
                isValid(it)
            }


    }

    /**
     * Combines the current region selection of the chosen half with the product's region list,
     * replacing only the list of available regions.
     */
    override fun validRegions(
        isTariff: Boolean,
        zones: List<ZoneConfig>
    ): Flowable<Pair<Optional<TariffRegion>, List<TariffRegion>>> {
        return currentConfigs(isTariff).toList().toFlowable()
            .map {
                // Only the first region config is used; if there is none, the selection is empty
                // and the fallback list is empty.
                it.firstOrNull { it.config.isRegion }
                    .getTariffRegionData()
            }
            .flatMap { pair ->
                pair.let { state ->
                    selectProduct.toFlowable(LATEST)
                        .take(1)
                        .filter { it.isPresent }
                        .map { it.get() }
                        .map { it.tariffRegionZones }
                        .map {
                            // Narrows the list only for a single zone without a resourceId;
                            // otherwise the list stored in the state is returned unchanged.
                            it.takeIf {
                                zones.size == 1
                                        && zones.first().resourceId == null
                            }?.let {
                                // A region is kept when its description contains every zone name.
                                // Example: zone "A" keeps a region described "A, B"; a region
                                // without a description is dropped.
                                val enrichedZones =
                                    zones.map { zone -> zone.name }
                                it.filter { region ->
                                    it.firstOrNull { zone ->
                                        enrichedZones.all { region.description?.contains(it) == true }
                                    } != null
                                }
                            } ?: state.second
                        }
                        .map { state.copy(second = it) }
                }
            }
    }

    /**
     * Emits one result for each other config of the same type with a different name. If there is
     * none, the stream completes empty.
     */
    override fun validStations(tariff: Boolean, station: StationConfig, config: ProductConfig): Flowable<State<Boolean>> {
        return currentConfigs(tariff)
            .filter { it.config.type == config.type && it.config.name != config.name }
            .flatMap {
                when {
                    // A partner station with no state yet does not block the choice.
                    it.state == null -> Flowable.just(State.idle(true))
                    it.state?.data?.isPresent != true -> Flowable.just(State.idle(false))
                    it.state?.data?.get() !is StationConfig -> Flowable.just(State.idle(false))
                    else -> {
                        val otherStation = it.state?.data?.get() as StationConfig
                        // The Wabe config's station is always passed first, so the repository gets
                        // the pair in the same order whichever config changed.
                        if (config.isWabe) {
                            validationRepository.validStations(station, otherStation)
                        }
                        else {
                            validationRepository.validStations(otherStation, station)
                        }

                    }
                }
            }

    }

    /**
     * Same structure as validRegions, but uses the first Zentraltarifgebiet config and the
     * product's Zentraltarifgebiet list.
     */
    override fun validZentraltarifgebiete(
        isTariff: Boolean,
        zones: List<ZoneConfig>
    ): Flowable<Pair<Optional<TariffRegion>, List<TariffRegion>>> {
        return currentConfigs(isTariff).toList().toFlowable()
            .map {
                it.firstOrNull { it.config.isZentralTarifgebiet }
                    .getTariffRegionData()

            }
            .flatMap { pair ->
                pair.let { state ->
                    selectProduct.toFlowable(LATEST)
                        .take( 1 )
                        .filter { it.isPresent }
                        .map { it.get() }
                        .map { it.zentraltarifgebiete }
                        .map {
                            // A single zone without a resourceId keeps the full list.
                            it.takeIf {
                                zones.size == 1
                                        && zones.first().resourceId == null
                            }?.let {
                                it
                            } ?: it.filter {
                                // Otherwise only areas whose id matches a given zone are kept; an
                                // empty zone list keeps them all.
                                zones.isEmpty() || zones.any { zone -> it.id == zone.id }
                            }
                        }
                        .map { state.copy(second = it) }

                }
            }
    }

    /**
     * Checks a zone choice against the other zone config of the same type. The result carries a
     * flag and the zones or areas that fit the pair.
     */
    override fun validZones(
        tariff: Boolean,
        option: ProductOption,
        zone: ZoneConfig,
        config: ProductConfig
    ): Flowable<State<Pair<Boolean, List<ZoneConfig>>>> {
        return currentConfigs(tariff)
            .toList()
            .toFlowable()
            .flatMap {
                // Pairing applies only when exactly two zone configs exist; one or three skip the
                // check.
                val hasMultiZone = it.count{ it.config.isZone } == 2
                val isZentralTarifgebiet = option.configs.any{ it.isZentralTarifgebiet }
                val isRegion = option.configs.any{ it.isRegion }
                // The option's own configs decide the region and Zentraltarifgebiet handling
                // below, not the loaded state.
                return@flatMap when (hasMultiZone) {
                    true -> {
                        Flowable.fromIterable(it)
                            .filter { it.config.type == config.type && it.config.name != config.name }
                            .flatMap {
                                val isStartZone = config.isStartZone
                                val otherZone: ZoneConfig? = it.state?.data?.orNull() as? ZoneConfig

                                val validZone = when {
                                    // For region options, finds the product regions whose
                                    // description names both chosen zones, or only this zone if
                                    // the other is unset. If none match, an error state with the
                                    // localized validation message is emitted.
                                    isRegion ->     selectProduct.toFlowable(LATEST)
                                        .take(1)
                                        .filter { it.isPresent }
                                        .map { it.get() }
                                        .map { it.tariffRegionZones }
                                        .map {
                                            val selectedZones: List<ZoneConfig> = otherZone?.let { listOf(zone, otherZone) } ?: listOf(zone)
                                            val enrichedZones = selectedZones.map { it.name }
                                            it.filter { region ->
                                                it.firstOrNull { zone ->
                                                    enrichedZones.all { region.description?.contains(it) == true }
                                                } != null
                                            }
                                                .map { ZoneConfig(id = it.id, name = it.name, resourceId = it.resourceId) }
                                        }
                                        .map { if (it.isEmpty()) State.Error(Optional.empty(), Exception(context.getString(R.string.ticket_error_option_validation))) else  State.idle(it) }

                                    // Without a chosen partner zone there is nothing to check
                                    // against, so an empty list is emitted and filled by the
                                    // fallback below.
                                    otherZone == null -> Flowable.just(State.idle(listOf<ZoneConfig>()))
                                    // The start zone is passed first, keeping the argument order
                                    // fixed.
                                    isStartZone -> validationRepository.validZones(zone, otherZone)
                                    else -> validationRepository.validZones(otherZone, zone)
                                }

                                return@flatMap validZone
                                    // add resourceIds (zonen/region)
                                    .flatMap { State ->
                                                selectProduct.toFlowable(LATEST)
                                        .take(1)
                                        .filter { it.isPresent }
                                        .map { it.get() }
                                        .map { selectProduct ->
                                            State.mapDataIfPresent { variants ->
                                                (variants.takeIf { it.isNotEmpty() || otherZone != null }
                                                    ?: when {
                                                        // When nothing matched and there is no partner zone,
                                                        // all Zentraltarifgebiete are offered; for region
                                                        // options, the tariff zones named like this zone are
                                                        // offered.
                                                        isZentralTarifgebiet -> selectProduct.zentraltarifgebiete
                                                            .map { ZoneConfig(id = it.id, name = it.name, resourceId = it.resourceId) }
                                                        isRegion -> selectProduct.tariffZones.filter { tariffZone -> tariffZone.name == zone.name }
                                                        else -> emptyList<ZoneConfig>()
                                                    }).map {
                                                    // Attaches to each result the resourceId of the
                                                    // Zentraltarifgebiet with the same id, or null if
                                                    // none has that id.
                                                    if (isZentralTarifgebiet) {
                                                        val resourceId = selectProduct.zentraltarifgebiete.firstOrNull { zentralTarifgebiete ->
                                                            zentralTarifgebiete.id == it.id
                                                        }?.resourceId
                                                        it.copy(resourceId = resourceId)
                                                    } else it
                                                }
                                            }
                                        }
                                    }
                                    // save selected Zentraltarifgebiet/Region in state
                                    .doOnNext { state ->
                                        state.data.ifPresent {
                                            // An empty result leaves the stored selection
                                            // untouched.
                                            if (it.isNotEmpty()) {
                                                // Stores the offered areas as (no selection, list)
                                                // under a newly built config. changeState updates
                                                // only entries whose config equals this one, so the
                                                // name and type must match the loaded config.
                                                changeConfig(tariff,
                                                             (Optional.empty<TariffRegion>() to it.map { TariffRegion(id = it.id, name = it.name, description = "", resourceId = it.resourceId.orEmpty()) }),
                                                             if (isZentralTarifgebiet) ProductConfig(name = "Zentraltarifgebiet", type = ProductConfigType.ZENTRALTARIFGEBIET)
                                                             else ProductConfig(name = "Region", type = ProductConfigType.REGION))
                                            }
                                        }
                                    }
                                    .map { it.mapDataIfPresent(ProductOptionRepositoryImplValidZonesClosure1x2x3x1) }
                            }
                    }
                    // With fewer or more than two zone configs, the choice is accepted with an
                    // empty list.
                    false ->  Flowable.just(State.idle(true to listOf()))

                }

            }
    }


}
