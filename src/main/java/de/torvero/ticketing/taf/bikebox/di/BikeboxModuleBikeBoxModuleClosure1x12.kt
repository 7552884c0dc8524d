/*
 * Supplies Koin with BikeBoxSearchViewModel and wires it to the bike box, option and basket
 * repositories, each fetched from the resolving scope without a qualifier.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x12 : Function2<Scope, ParametersHolder, BikeBoxSearchViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxSearchViewModel {
        // If BikeBoxRepository comes from the factory in BikeboxModuleBikeBoxModuleClosure1x6,
        // this single lookup also resolves that factory's nine dependencies.
        val bikeRepo: BikeBoxRepository = p1.get(BikeBoxRepository::class, null, null)
        val bikeBoxOptionRepository: BikeBoxOptionRepository = p1.get(BikeBoxOptionRepository::class, null, null)
        val basketRepository: BasketRepository = p1.get(BasketRepository::class, null, null)

        // Arguments are positional, so the lookups above can be reordered safely but these
        // arguments cannot.
        return BikeBoxSearchViewModel(bikeRepo, bikeBoxOptionRepository, basketRepository)
    }

}
