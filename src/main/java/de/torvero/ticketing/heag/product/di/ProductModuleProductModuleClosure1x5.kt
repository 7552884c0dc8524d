/*
 * Assembles a ProductRepositoryImpl from four scope lookups: the ProductApi, an AccountProvider,
 * the ResourceRepository and a SchedulerProvider. Resolving the ResourceRepository in turn pulls
 * in the ResourceApi and the ResourceCacheProvider, so that whole chain must be resolvable before
 * a ProductRepository can be built.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepositoryImpl
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x5 : Function2<Scope, ParametersHolder, ProductRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): ProductRepository {
        // Arguments are resolved left to right, in constructor order.
        return ProductRepositoryImpl(
            scope.get<ProductApi>(ProductApi::class, null, null),
            scope.get<AccountProvider>(AccountProvider::class, null, null),
            scope.get<ResourceRepository>(ResourceRepository::class, null, null),
            scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)
        )
    }
}
