/*
 * Adds the product option feature's Koin bindings to whatever module it is invoked on: two
 * LocationRequest singletons told apart only by qualifier, an unqualified RxLocation, a
 * LocationRepository, two web APIs, three more repositories and four view models. Each binding
 * only maps a type to one of the referenced ProductOptionModuleProductOptionModuleClosure1x…
 * definitions, so the construction logic lives in those, not here. The singles are lazy, so
 * declaration order does not matter: each is built on its first resolution, and any dependencies
 * it has are resolved at that moment.
 */
package de.torvero.ticketing.taf.option.di

import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import de.torvero.ticketing.taf.option.domain.repository.LocationRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionValidationRepository
import de.torvero.ticketing.taf.option.domain.repository.TariffStationRepository
import de.torvero.ticketing.taf.option.domain.webservice.TariffStationApi
import de.torvero.ticketing.taf.option.domain.webservice.ValidationApi
import de.torvero.ticketing.taf.option.view.option.model.ProductOptionListViewModel
import de.torvero.ticketing.taf.option.view.option.model.ProductOptionTabViewModel
import de.torvero.ticketing.taf.option.view.station.model.TariffStationListViewModel
import de.torvero.ticketing.taf.option.view.zone.TariffZoneViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/** Koin definitions of the product option feature: location requests, APIs, repositories and view models. */
internal object ProductOptionModuleProductOptionModuleClosure : (Module) -> Unit {
    /**
     * Each definition is lazy (createdAtStart = false).
     */
    override fun invoke(module: Module) {
        // with(module) makes single and viewModel act on the module passed in, so the bindings
        // land in the caller's module rather than in one owned by this object.
        with(module) {

            // Consumers must ask for named("single_mode") or named("multi_mode") explicitly,
            // because this module declares no LocationRequest binding without a qualifier.
            single<LocationRequest>(
                qualifier = named("single_mode"),
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x1
            )

            single<LocationRequest>(
                qualifier = named("multi_mode"),
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x2
            )

            // Registered without a qualifier, so only one RxLocation binding may exist in this module.
            single<RxLocation>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x3
            )

            // Lazy like the others, so a repository's dependencies only need to be resolvable when
            // the repository is first requested.
            single<LocationRepository>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x4
            )

            single<TariffStationApi>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x5
            )

            single<ValidationApi>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x6
            )

            single<TariffStationRepository>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x7
            )

            single<ProductOptionValidationRepository>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x8
            )

            single<ProductOptionRepository>(
                qualifier = null,
                createdAtStart = false,
                definition = ProductOptionModuleProductOptionModuleClosure1x9
            )

            // Unlike the singles above, Koin's viewModel definitions give each ViewModelStoreOwner
            // its own instance instead of sharing one app-wide.
            viewModel<ProductOptionTabViewModel>(definition = ProductOptionModuleProductOptionModuleClosure1x10)
            viewModel<ProductOptionListViewModel>(definition = ProductOptionModuleProductOptionModuleClosure1x11)
            viewModel<TariffStationListViewModel>(definition = ProductOptionModuleProductOptionModuleClosure1x12)
            viewModel<TariffZoneViewModel>(definition = ProductOptionModuleProductOptionModuleClosure1x13)
        }
    }
}
