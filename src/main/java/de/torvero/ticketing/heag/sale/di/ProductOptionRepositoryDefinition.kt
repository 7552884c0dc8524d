/*
 * Registers the product option repository as ProductOptionRepositoryImpl built over a
 * ProductRepository. saleModule does not define that ProductRepository itself.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductOptionRepositoryDefinition: Function2<Scope, ParametersHolder, ProductOptionRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductOptionRepository {
        // Because this is a single, one instance is shared by the sale repository and three view
        // models.
        return ProductOptionRepositoryImpl(scope.get(ProductRepository::class,null,null))
    }
}
