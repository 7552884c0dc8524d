package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepositoryImpl
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x6 : Function2<a, o.c.c.j.a, SecurePaymentRepository> {
    /**
     * Only the Resources of the Context are passed on, not the Context itself. SaleRepository and
     * MultiTicketRepository must both be resolvable, and MultiTicketRepository in turn needs
     * SaleRepository.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): SecurePaymentRepository = SecurePaymentRepositoryImpl((scope.h(Context::class, null, null) as Context).getResources(), scope.h(SaleRepository::class, null, null) as SaleRepository, scope.h(MultiTicketRepository::class, null, null) as MultiTicketRepository)
}
