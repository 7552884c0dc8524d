/*
 * Backs a tariff station picker with three LiveData outputs. They hold the full list from load,
 * search results driven by a bound SearchView, and the outcome of validConfig. Repository streams
 * are started through the base class launch and push each State into the matching LiveData.
 * saveChange writes the picked station into the product config through productOptionRepository.
 */
package de.torvero.ticketing.taf.option.view.station.model

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.onTextChanged
import de.torvero.ticketing.taf.option.domain.model.TariffStation
import de.torvero.ticketing.taf.option.domain.model.toConfig
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.option.domain.repository.TariffStationRepository
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.product.domain.model.isTariff
import de.torvero.ticketing.taf.product.domain.model.isWabe

class TariffStationListViewModel(
    internal val stationRepository: TariffStationRepository,
    private val productOptionRepository: ProductOptionRepository
) : RxViewModel() {

    val state = MutableLiveData<State<List<TariffStation>>>()
    val searchState = MutableLiveData<State<List<TariffStation>>>()
    /**
     * The Boolean is the validity verdict, paired with the station it refers to so observers know
     * which choice was checked.
     */
    val validationState = MutableLiveData<State<Pair<Boolean, TariffStation>>>()

    fun bind(searchView: SearchView) {
        launch {
            // switchMap drops the previous search whenever new text arrives, so typing "Ha" then
            // "Ham" delivers only results for "Ham".
            searchView.onTextChanged()
                .switchMap { stationRepository.search(it) }
                .subscribe { searchState.value = it }
        }
    }

    fun load() {
        launch {
            stationRepository.stations()
                .subscribe { state.value = it }
        }
    }

    fun saveChange(option: ProductOption, station: TariffStation, config: ProductConfig) {
        // The station is turned into a config entry with toConfig, and the option's isTariff flag
        // selects what changeConfig updates.
        productOptionRepository.changeConfig(option.isTariff, station.toConfig(), config)
    }

    fun validConfig(option: ProductOption, station: TariffStation, config: ProductConfig) {
        // Only Wabe configs need the repository's station check; its result is paired with the
        // station before being posted.
        if (config.isWabe) {
            launch {
                productOptionRepository
                    .validStations(option.isTariff, station.toConfig(), config)
                    .map { state -> state.mapDataIfPresent { state -> state to station } }
                    .subscribe { validationState.value = it }
            }
        } else {
            // Non-Wabe configs count as valid at once and are posted synchronously, without any
            // request.
            validationState.value = State.idle(true to station)
        }
    }
}
