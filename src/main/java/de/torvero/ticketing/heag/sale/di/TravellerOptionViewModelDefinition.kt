/*
 * Creates TravellerOptionViewModel from ProductRepository and the product option repository, which
 * is itself built over a ProductRepository. Both are unqualified lookups, and the injection
 * parameters are ignored.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.view.model.TravellerOptionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TravellerOptionViewModelDefinition: Function2<Scope, ParametersHolder, TravellerOptionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TravellerOptionViewModel {
        return TravellerOptionViewModel(scope.get(ProductRepository::class,null,null),scope.get(ProductOptionRepository::class,null,null))
    }
}
