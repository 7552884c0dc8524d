package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.view.model.PaymentWebViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Factory for PaymentWebViewModel; resolution fails if no SaleRepository is bound in the scope.
 */
internal object PaymentModulePaymentModuleClosure1x10 : (Scope, a) -> PaymentWebViewModel {

    override fun invoke(scope: Scope, parameters: a): PaymentWebViewModel =
        PaymentWebViewModel(saleRepository = scope.get<SaleRepository>())

}
