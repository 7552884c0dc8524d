package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object FeedbackRepositoryDefinition: Function2<a, o.c.c.j.a, FeedbackRepository> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): FeedbackRepository {
        // FeedbackApi carries the smart-routing Retrofit, and SmartRoutingSetting is passed
        // alongside it; the arguments follow the FeedbackRepositoryImpl constructor order.
        return FeedbackRepositoryImpl(scope.h(FeedbackApi::class,null,null),scope.h(SmartRoutingSetting::class,null,null),scope.h(SchedulerProvider::class,null,null))
    }
}
