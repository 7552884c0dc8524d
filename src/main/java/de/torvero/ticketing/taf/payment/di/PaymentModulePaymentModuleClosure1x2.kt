package de.torvero.ticketing.taf.payment.di

import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import o.c.c.j.a
import o.c.c.m.Scope
import retrofit2.Retrofit

/**
 * Retrofit generates the SaleApi implementation from the interface, so the Retrofit instance must
 * be bound.
 */
internal object PaymentModulePaymentModuleClosure1x2 : (Scope, a) -> SaleApi {

    override fun invoke(scope: Scope, parameters: a): SaleApi =
        scope.get<Retrofit>().create(SaleApi::class.java)
}
