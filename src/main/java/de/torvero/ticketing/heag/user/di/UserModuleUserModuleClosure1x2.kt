/*
 * Binds SessionTokenProvider to a HeagSessionTokenProvider that wraps one dependency from the Koin
 * scope.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.repository.HeagSessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [SessionTokenProvider].
 *
 * @see [UserModuleUserModuleClosure]
 */
internal object UserModuleUserModuleClosure1x2 : Function2<Scope, ParametersHolder, SessionTokenProvider> {
    /**
     * The type that scope.get() resolves is inferred from the constructor's parameter type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SessionTokenProvider = HeagSessionTokenProvider(scope.get())
}
