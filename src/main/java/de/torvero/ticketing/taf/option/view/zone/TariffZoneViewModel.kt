/*
 * Validates a chosen tariff zone for a product option and refreshes the region and
 * central-tariff-area choices that depend on it. validConfig subscribes to the repository's zone
 * check and publishes each state through validationState. Once that state is idle with data, it
 * passes the returned zone list to loadRegion and validZentraltarifgebiete. Each of those writes
 * its result back to the repository through changeState.
 */
package de.torvero.ticketing.taf.option.view.zone

import androidx.lifecycle.MutableLiveData
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.product.domain.model.ProductConfig
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.model.ProductOption
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import de.torvero.ticketing.taf.product.domain.model.isRegion
import de.torvero.ticketing.taf.product.domain.model.isTariff
import de.torvero.ticketing.taf.product.domain.model.isZentralTarifgebiet
import de.torvero.ticketing.taf.product.domain.model.isZone

class TariffZoneViewModel (
        private val productOptionRepository: ProductOptionRepository
) : RxViewModel() {

    /**
     * In each pair, the first value is the validity flag from the repository result and the second
     * is the zone that was passed to validConfig, not a zone from the repository.
     */
    val validationState: MutableLiveData<State<Pair<Boolean, ZoneConfig>>> = MutableLiveData()


    fun saveChange(option : ProductOption, station: ZoneConfig, config: ProductConfig) {
        productOptionRepository.changeConfig(option.isTariff, station, config)
    }

    fun validConfig(option: ProductOption, zone : ZoneConfig, config: ProductConfig) {
        if (config.isZone) {
            val tariff = option.isTariff
            launch {
                productOptionRepository.validZones(tariff, option, zone, config)
                    .subscribe { state ->
                    validationState.value = state.mapDataIfPresent {
                        Pair(it.first, zone)
                    }

                    // Loading or unfinished states only update validationState; the follow-up
                    // checks run once the check is idle and carries data.
                    if (state.isIdle && state.data.isPresent) {
                        val zones = state.data.get()

                        if (option.configs.firstOrNull { it.isRegion } != null) {
                            // zones.second is the list of zones the repository returned, and it is
                            // used to work out which regions are valid.
                            loadRegion(tariff, zones.second)
                        }

                        if (option.configs.firstOrNull { it.isZentralTarifgebiet } != null) {
                            validZentraltarifgebiete(tariff, zones.second)
                        }
                    }
                }
            }
        } else {
            // Configs that are not zones skip the repository check and are reported valid straight
            // away.
            validationState.value = State.idle(Pair(true, zone))
        }
    }

    private  fun loadRegion(isTariff: Boolean, zones: List<ZoneConfig>) {
        launch {
            productOptionRepository.validRegions(isTariff, zones).subscribe { regions ->
                productOptionRepository.changeState(
                        isTariff, State.idle(regions), ProductConfig("Region", ProductConfigType.REGION)
                )
            }
        }
    }

    private  fun validZentraltarifgebiete(isTariff: Boolean, zones: List<ZoneConfig>) {
        launch {
            productOptionRepository.validZentraltarifgebiete(isTariff, zones).subscribe { zentralgebiete ->
                productOptionRepository.changeState(
                        isTariff, State.idle(zentralgebiete), ProductConfig("Zentraltarifgebiet", ProductConfigType.ZENTRALTARIFGEBIET)
                )
            }
        }
    }
}
