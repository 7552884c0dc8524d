/*
 * Builds the UserUpdateRepository binding as a HeagUserUpdateRepository. It combines the generated
 * UserApi, the general UserRepository and the scheduler provider, all taken from the Koin scope.
 * Call-time parameters are unused.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.user.domain.repository.HeagUserUpdateRepository
import de.torvero.ticketing.heag.user.domain.repository.UserUpdateRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserUpdateRepository].
 *
 * @see [UserModuleUserModuleClosure]
 */
internal object UserModuleUserModuleClosure1x12 : Function2<Scope, ParametersHolder, UserUpdateRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserUpdateRepository {
        val userApi = scope.get<UserApi>()
        // UserRepository is itself built from UserApi, so resolving it may create that chain as
        // well.
        val userRepository = scope.get<UserRepository>()
        val schedulerProvider = scope.get<SchedulerProvider>()
        // The interface type is returned, so consumers never see the Heag implementation.
        return HeagUserUpdateRepository(
            userApi, userRepository, schedulerProvider
        )
    }
}
