/*
 * Builds TicketPaymentViewModel from the shared product option repository, the payment repository
 * and the user session repository. The last two are not defined in saleModule and must be
 * resolvable from another loaded module.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.view.model.TicketPaymentViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketPaymentViewModelDefinition: Function2<Scope, ParametersHolder, TicketPaymentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketPaymentViewModel {
        return TicketPaymentViewModel(scope.get(ProductOptionRepository::class,null,null),scope.get(PaymentRepository::class,null,null),scope.get(UserSessionRepository::class,null,null))
    }
}
