package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.view.model.TicketPaymentViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TicketPaymentViewModelDefinition: Function2<a, o.c.c.j.a, TicketPaymentViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): TicketPaymentViewModel {
        // TicketPaymentViewModel shares ProductOptionRepository and PaymentRepository with
        // CheckPurchaseViewModel, so both screens see the same instances.
        return TicketPaymentViewModel(scope.h(ProductOptionRepository::class,null,null),scope.h(PaymentRepository::class,null,null),scope.h(UserSessionRepository::class,null,null))
    }
}
