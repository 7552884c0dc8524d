/*
 * Builds BikeBoxListViewModel for Koin, passing in the bike box, option and basket repositories
 * resolved from the current scope with no qualifier.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x9 : Function2<Scope, ParametersHolder, BikeBoxListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxListViewModel {
        // Takes the same three dependency types in the same order as
        // BikeboxModuleBikeBoxModuleClosure1x12; only the view model class it constructs differs.
        val bikeBoxRepository: BikeBoxRepository = p1.get(BikeBoxRepository::class, null, null)
        val bikeBoxOptionRepository: BikeBoxOptionRepository = p1.get(BikeBoxOptionRepository::class, null, null)
        val basketRepository: BasketRepository = p1.get(BasketRepository::class, null, null)

        return BikeBoxListViewModel(bikeBoxRepository, bikeBoxOptionRepository, basketRepository)
    }

}
