/*
 * Supplies the RegisterRepository binding as a HeagRegisterRepository built on the generated
 * UserApi and the scheduler provider. Both come from the Koin scope, and the parameters holder is
 * ignored.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.user.domain.repository.HeagRegisterRepository
import de.torvero.ticketing.heag.user.domain.repository.RegisterRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [RegisterRepository].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x11 : Function2<Scope, ParametersHolder, RegisterRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterRepository {
        // This resolves UserApi, so a UserApi definition must be reachable from this scope first.
        val userApi = scope.get<UserApi>()
        val schedulerProvider = scope.get<SchedulerProvider>()
        return HeagRegisterRepository(
            userApi, schedulerProvider
        )
    }

}
