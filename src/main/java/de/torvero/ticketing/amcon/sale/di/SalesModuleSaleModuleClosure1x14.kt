package de.torvero.ticketing.amcon.sale.di

import android.content.Context
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import o.c.c.m.a

internal object SalesModuleSaleModuleClosure1x14 : Function2<a, o.c.c.j.a, SecurePaymentViewModel> {
    /**
     * Like SecurePaymentRepositoryImpl, receives Context resources rather than the Context, plus
     * SecurePaymentRepository.
     */
    override operator fun invoke(scope: a, parameters: o.c.c.j.a): SecurePaymentViewModel = SecurePaymentViewModel((scope.h(Context::class, null, null) as Context).getResources(), scope.h(SecurePaymentRepository::class, null, null) as SecurePaymentRepository)
}
