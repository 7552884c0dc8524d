/*
 * Binds PasswordRepository to a HeagPasswordRepository built on the generated UserPasswordApi and
 * the scheduler provider, both resolved from the Koin scope. Call-time parameters are ignored.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.user.domain.repository.HeagPasswordRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [PasswordRepository]
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x8 : Function2<Scope, ParametersHolder, PasswordRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PasswordRepository {
        // This resolves UserPasswordApi, the same interface used for change-password operations.
        val userPasswordApi = scope.get<UserPasswordApi>()
        val schedulerProvider = scope.get<SchedulerProvider>()
        // The API comes first and the schedulers second, matching the constructor.
        return HeagPasswordRepository(
            userPasswordApi, schedulerProvider
        )
    }
}
