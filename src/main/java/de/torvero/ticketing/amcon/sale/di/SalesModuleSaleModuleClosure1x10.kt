package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketPaymentViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x10 : Function2<a, o.c.c.j.a, TicketPaymentViewModel> {
    /**
     * The order SaleRepository then PaymentRepository must match the TicketPaymentViewModel
     * constructor, since both are distinct interface types.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): TicketPaymentViewModel = TicketPaymentViewModel(scope.h(SaleRepository::class, null, null) as SaleRepository, scope.h(PaymentRepository::class, null, null) as PaymentRepository)
}
