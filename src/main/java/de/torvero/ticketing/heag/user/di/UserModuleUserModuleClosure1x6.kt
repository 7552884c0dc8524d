/*
 * Builds the UserRepository binding as a HeagUserRepository. It wires together the generated
 * UserApi, an AccountProvider and the scheduler provider, each resolved from the Koin scope, and
 * call-time parameters are unused.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.user.domain.repository.HeagUserRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserRepository].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x6 : Function2<Scope, ParametersHolder, UserRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository {
        val userApi = scope.get<UserApi>()
        // The local userProvider holds an AccountProvider, not a UserProvider.
        val userProvider = scope.get<AccountProvider>()
        val schedulerProvider = scope.get<SchedulerProvider>()
        // Arguments follow the constructor's order: API, then account provider, then schedulers.
        return HeagUserRepository(
            userApi, userProvider, schedulerProvider
        )
    }
}
