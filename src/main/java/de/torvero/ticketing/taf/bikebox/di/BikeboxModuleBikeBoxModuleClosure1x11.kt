/*
 * Builds BikeBoxDisclaimerViewModel for Koin, handing it the InfoRepository resolved from the
 * current scope without a qualifier.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDisclaimerViewModel
import de.torvero.ticketing.taf.info.domain.repository.InfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x11 : Function2<Scope, ParametersHolder, BikeBoxDisclaimerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxDisclaimerViewModel {
        // Resolved on every invocation, and each call constructs a new view model around whatever
        // instance the scope returns.
        val infoRepository: InfoRepository = p1.get(InfoRepository::class, null, null)

        return BikeBoxDisclaimerViewModel(infoRepository)
    }

}
