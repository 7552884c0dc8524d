/*
 * Binds UserSessionRepository to a HeagUserSessionRepository constructed from six dependencies
 * resolved out of the Koin scope.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.repository.HeagUserSessionRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserSessionRepository].
 *
 * @see [UserModuleUserModuleClosure]
 */
internal object UserModuleUserModuleClosure1x5 : Function2<Scope, ParametersHolder, UserSessionRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionRepository {
        // Every scope.get() infers its type from the constructor parameter at that position.
        // Reordering the constructor therefore changes what gets resolved without any change here.
        return HeagUserSessionRepository(
            scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get()
        )
    }

}
