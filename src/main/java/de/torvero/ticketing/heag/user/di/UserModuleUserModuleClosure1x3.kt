/*
 * Binds UserProvider<HeagUser> to a HeagUserProvider. Its two constructor dependencies come from
 * the Koin scope, and the parameters holder is ignored.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.repository.HeagUserProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserProvider].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x3 : Function2<Scope, ParametersHolder, UserProvider<HeagUser>> {
    /**
     * Each scope.get() takes its type from the matching HeagUserProvider constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UserProvider<HeagUser> = HeagUserProvider(
        scope.get(),
        scope.get()
    )
}
