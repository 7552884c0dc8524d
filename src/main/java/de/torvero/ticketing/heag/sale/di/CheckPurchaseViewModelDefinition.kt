/*
 * Builds the check-purchase view model when the viewModel entry in saleModule asks for one. The
 * parameters holder is not used.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckPurchaseViewModelDefinition: Function2<Scope, ParametersHolder, CheckPurchaseViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckPurchaseViewModel {
        // Each get looks up one unqualified definition by class. The compiler infers the result
        // type from the constructor slot and does not check it against the class. A class that
        // doesn't match its slot therefore fails only at runtime, with a cast error.
        return CheckPurchaseViewModel(scope.get(ProductOptionRepository::class,null,null),scope.get(PaymentRepository::class,null,null),scope.get(SaleRepository::class,null,null),scope.get(FavoriteRepository::class,null,null))
    }
}
