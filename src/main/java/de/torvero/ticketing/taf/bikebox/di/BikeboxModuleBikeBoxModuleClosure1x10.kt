/*
 * Koin factory body for BikeBoxDetailViewModel: it resolves the option and user session
 * repositories from the calling scope, both without a qualifier, and passes them to the
 * constructor in that order.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x10 : Function2<Scope, ParametersHolder, BikeBoxDetailViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxDetailViewModel {
        // If either repository has no definition, the lookup throws and no view model is created.
        val bikeBoxOptionRepository: BikeBoxOptionRepository = p1.get(BikeBoxOptionRepository::class, null, null)
        val userSessionRepository: UserSessionRepository = p1.get(UserSessionRepository::class, null, null)

        return BikeBoxDetailViewModel(bikeBoxOptionRepository, userSessionRepository)
    }

}
