package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDetailViewModel
import o.c.c.j.a
import o.c.c.m.Scope

/**
 * Builds the detail screen's view model from the option repository and the user session.
 */
internal object BikeboxModuleBikeBoxModuleClosure1x10 : Function2<Scope, a, BikeBoxDetailViewModel> {
    override fun invoke(p1: Scope, p2: a): BikeBoxDetailViewModel {
        val bikeBoxOptionRepository: BikeBoxOptionRepository = p1.h(BikeBoxOptionRepository::class, null, null)
        val userSessionRepository: UserSessionRepository = p1.h(UserSessionRepository::class, null, null)

        // Argument order must match the constructor: option repository first, then session
        // repository.
        return BikeBoxDetailViewModel(bikeBoxOptionRepository, userSessionRepository)
    }

}
