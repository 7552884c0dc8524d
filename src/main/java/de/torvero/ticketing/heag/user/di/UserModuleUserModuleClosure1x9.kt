/*
 * Binds ChangePasswordRepository to a HeagChangePasswordRepository. It has the same two
 * dependencies as the password repository binding: the generated UserPasswordApi and the scheduler
 * provider. Both come from the Koin scope.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.user.domain.repository.ChangePasswordRepository
import de.torvero.ticketing.heag.user.domain.repository.HeagChangePasswordRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [ChangePasswordRepository].
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x9 :
    Function2<Scope, ParametersHolder, ChangePasswordRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordRepository {
        // The same UserPasswordApi type is resolved here as in the password repository binding.
        val userPasswordApi = scope.get<UserPasswordApi>()
        val schedulerProvider = scope.get<SchedulerProvider>()
        // The return type is the ChangePasswordRepository interface that ChangePasswordViewModel
        // resolves.
        return HeagChangePasswordRepository(
            userPasswordApi, schedulerProvider
        )
    }
}
