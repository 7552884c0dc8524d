package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object SupportRepositoryDefinition: Function2<a, o.c.c.j.a, SupportRepository> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): SupportRepository {
        // SupportRepositoryImpl shares the same ShopApi instance as the sale and ticket
        // repositories, since ShopApi is registered as a single.
        return SupportRepositoryImpl(scope.h(ShopApi::class,null,null),scope.h(SchedulerProvider::class,null,null))
    }
}
