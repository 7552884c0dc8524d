/*
 * Creates PaymentWebViewModel for Koin by resolving a SaleRepository from the given scope and
 * passing it as the only constructor argument, so this view model depends only on sale operations.
 */
package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.view.model.PaymentWebViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModulePaymentModuleClosure1x10 : (Scope, ParametersHolder) -> PaymentWebViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentWebViewModel =
        PaymentWebViewModel(saleRepository = scope.get<SaleRepository>())

}
