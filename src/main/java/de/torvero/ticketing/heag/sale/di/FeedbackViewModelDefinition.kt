package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.heag.sale.domain.repository.FeedbackRepository
import de.torvero.ticketing.heag.sale.view.model.FeedbackViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserRepository

import kotlin.jvm.functions.Function2

import o.c.c.m.a

internal object FeedbackViewModelDefinition: Function2<a, o.c.c.j.a, FeedbackViewModel> {
    override fun invoke(scope: a, parameters: o.c.c.j.a): FeedbackViewModel {
        // FeedbackRepository comes from this module, while UserRepository must be registered in
        // another module that is loaded alongside this one.
        return FeedbackViewModel(scope.h(FeedbackRepository::class,null,null),scope.h(UserRepository::class,null,null))
    }
}
