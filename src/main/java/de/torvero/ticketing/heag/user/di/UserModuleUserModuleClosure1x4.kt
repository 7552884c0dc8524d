/*
 * Binds AccountProvider to AccountProviderImpl, which is built from four dependencies resolved out
 * of the Koin scope.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.AccountProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [AccountProvider].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x4 : Function2<Scope, ParametersHolder, AccountProvider> {
    /**
     * Kotlin infers each get's type from the constructor parameter in the same position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountProvider = AccountProviderImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
