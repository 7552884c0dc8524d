package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository
import de.torvero.ticketing.heag.sale.view.model.TicketDetailViewModel

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object TicketDetailViewModelDefinition: Function2<a, o.c.c.j.a, TicketDetailViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): TicketDetailViewModel {
        // The boxed class is the key under which the Boolean definition is registered
        return TicketDetailViewModel(scope.h(java.lang.Boolean::class,null,null),scope.h(SupportRepository::class,null,null))
    }
}
