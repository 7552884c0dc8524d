/*
 * Watches the current tariff zone, matches it by id against the product's own tariff zones, and
 * feeds the resulting state to the option repository. Depending on two flags, it then loads region
 * and/or Zentral Tarifgebiet data from the view model using that state. The closure holds no state
 * of its own. It only wires captured values into one subscription, and the caller keeps the
 * returned Disposable to end it.
 */
package de.torvero.ticketing.taf.option.view.option.model

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.option.domain.model.ProductConfigState
import de.torvero.ticketing.taf.product.domain.model.Product
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import io.reactivex.rxjava3.disposables.Disposable

internal class ProductOptionListViewModelCheckStatesClosure6x1x1(
        private val model: ProductOptionListViewModel,
        private val product: Product,
        private val tariff: Boolean,
        private val productConfigState: ProductConfigState<Any>,
        private val loadRegion: Boolean,
        private val loadZentralTarifgebiet: Boolean
) : () -> Disposable {

    override fun invoke(): Disposable =
            model.tariffStationRepository
                    .currentZone()
                    .map { it.mapDataIfPresent { z -> product.tariffZones.firstOrNull { it.id == z.id } } }
                    .subscribe {
                        // The repository gets each state before either load call runs for it.
                        model
                                .productOptionRepository
                                .changeState(tariff, it as State<Any>, productConfigState.config)

                        if (loadRegion) {
                            // Loading gives an empty list, Idle with a zone gives a one-element
                            // list, Idle without data gives an empty list, and Error falls back to
                            // every tariff zone of the product.
                            when (it) {
                                is State.Loading<*> -> model.loadRegion(tariff, emptyList())
                                is State.Idle<*> -> {
                                    if (it.data.isPresent) {
                                        model.loadRegion(tariff, listOf(it.data.get() as ZoneConfig))
                                    } else {
                                        model.loadRegion(tariff, emptyList())
                                    }
                                }
                                is State.Error<*> -> model.loadRegion(tariff, product.tariffZones)
                            }
                        }

                        // Uses the same state-to-list mapping as the region branch, and both
                        // branches may run for one emission.
                        if (loadZentralTarifgebiet) {
                            when (it) {
                                is State.Loading<*> -> model.loadZentralTarifgebiet(tariff, emptyList())
                                is State.Idle<*> -> {
                                    if (it.data.isPresent) {
                                        model.loadZentralTarifgebiet(tariff, listOf(it.data.get() as ZoneConfig))
                                    } else {
                                        model.loadZentralTarifgebiet(tariff, emptyList())
                                    }
                                }
                                is State.Error<*> -> model.loadZentralTarifgebiet(tariff, product.tariffZones)
                            }
                        }
                    }
}
