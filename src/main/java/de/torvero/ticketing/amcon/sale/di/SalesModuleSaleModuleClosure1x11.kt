package de.torvero.ticketing.amcon.sale.di

import de.torvero.ticketing.amcon.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.TicketCheckPurchaseViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x11 : Function2<a, o.c.c.j.a, TicketCheckPurchaseViewModel> {
    /**
     * Three repositories are passed in constructor order. MultiTicketRepository itself depends on
     * SaleRepository, so both paths need SaleRepository::class to resolve.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): TicketCheckPurchaseViewModel = TicketCheckPurchaseViewModel(scope.h(SaleRepository::class, null, null) as SaleRepository, scope.h(PaymentRepository::class, null, null) as PaymentRepository, scope.h(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
