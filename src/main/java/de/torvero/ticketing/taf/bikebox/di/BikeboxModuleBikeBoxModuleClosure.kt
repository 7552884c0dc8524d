/*
 * Wires the bike box feature into a Koin module when invoked with that module. It registers the
 * web API, an e-tag provider, two cache providers, a place e-tag provider and two repositories as
 * singletons, then five view models. Each definition body is a separate object passed as the
 * definition lambda, so what each instance is built from lives in that object. Koin resolves
 * definitions lazily, so the order of calls here does not limit which dependency a definition may
 * ask for.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.domain.webservice.BikeBoxApi
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDashBoardViewModel
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDetailViewModel
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDisclaimerViewModel
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxListViewModel
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxSearchViewModel
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.PlaceETagProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

internal object BikeboxModuleBikeBoxModuleClosure : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        // Singletons are created once, on first resolution, and every later injection of the type
        // gets that same instance.
        module.single<BikeBoxApi>(definition = BikeboxModuleBikeBoxModuleClosure1x1)

        // Consumers must request ETagProvider with this same named qualifier; an unqualified
        // lookup does not match this definition.
        val newQualifier = named("BIKE_BOX")
        module.single<ETagProvider>(newQualifier, definition = BikeboxModuleBikeBoxModuleClosure1x2)
        module.single<BikeBoxPlacesCacheProvider>(definition = BikeboxModuleBikeBoxModuleClosure1x3)
        module.single<BikeBoxPlaceCacheProvider>(definition = BikeboxModuleBikeBoxModuleClosure1x4)

        module.single<PlaceETagProvider>(definition = BikeboxModuleBikeBoxModuleClosure1x5)

        module.single<BikeBoxRepository>(definition = BikeboxModuleBikeBoxModuleClosure1x6)
        module.single<BikeBoxOptionRepository>(definition = BikeboxModuleBikeBoxModuleClosure1x7)


        // View model definitions give one instance per ViewModel owner, so these follow each
        // screen's lifecycle instead of being shared like the singletons above.
        module.viewModel<BikeBoxDashBoardViewModel>(definition = BikeboxModuleBikeBoxModuleClosure1x8)
        module.viewModel<BikeBoxListViewModel>(definition = BikeboxModuleBikeBoxModuleClosure1x9)
        module.viewModel<BikeBoxDetailViewModel>(definition = BikeboxModuleBikeBoxModuleClosure1x10)
        module.viewModel<BikeBoxDisclaimerViewModel>(definition = BikeboxModuleBikeBoxModuleClosure1x11)

        module.viewModel<BikeBoxSearchViewModel>(definition = BikeboxModuleBikeBoxModuleClosure1x12)
    }
}
