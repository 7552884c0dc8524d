/*
 * Koin factory for BikeBoxDashBoardViewModel, which has the most inputs of the view models in this
 * package: the user session repository, the account provider, and the bike box, option and basket
 * repositories, all resolved from the scope without a qualifier.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxRepository
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDashBoardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x8 : Function2<Scope, ParametersHolder, BikeBoxDashBoardViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxDashBoardViewModel {
        // Named sessionRepository here, but it resolves the same UserSessionRepository type that
        // the detail view model and repository factories use.
        val sessionRepository: UserSessionRepository = p1.get(UserSessionRepository::class, null, null)
        val accountProvider: AccountProvider = p1.get(AccountProvider::class, null, null)
        val bikeRepo: BikeBoxRepository = p1.get(BikeBoxRepository::class, null, null)
        val bikeBoxOptionRepository: BikeBoxOptionRepository = p1.get(BikeBoxOptionRepository::class, null, null)
        val basketRepository: BasketRepository = p1.get(BasketRepository::class, null, null)

        // Constructor arguments are positional, so keep this order in step with the constructor
        // when it changes.
        return BikeBoxDashBoardViewModel(sessionRepository, accountProvider, bikeRepo, bikeBoxOptionRepository, basketRepository)
    }

}
