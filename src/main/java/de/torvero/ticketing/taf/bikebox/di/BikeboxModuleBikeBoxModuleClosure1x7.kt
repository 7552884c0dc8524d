/*
 * Builds BikeBoxOptionRepositoryImpl for Koin from the basket and product repositories found in
 * the resolving scope.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepositoryImpl
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x7 : Function2<Scope, ParametersHolder, BikeBoxOptionRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxOptionRepository {
        // The repository factory and the detail, search, list and dashboard view model factories
        // in this package all consume BikeBoxOptionRepository, so a failure here breaks each of
        // them.
        val basketRepository: BasketRepository = p1.get(BasketRepository::class, null, null)
        val productRepository: ProductRepository = p1.get(ProductRepository::class, null, null)

        return BikeBoxOptionRepositoryImpl(basketRepository, productRepository)
    }

}
