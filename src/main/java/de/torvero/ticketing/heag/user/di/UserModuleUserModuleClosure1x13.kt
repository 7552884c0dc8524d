package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.repository.RegisterRepository
import de.torvero.ticketing.heag.user.view.model.UserRegisterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserRegisterViewModel].
 *
 * @see UserModuleUserModuleClosure
 */

internal object UserModuleUserModuleClosure1x13 : Function2<Scope, ParametersHolder, UserRegisterViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserRegisterViewModel {
        // This is the view model's only dependency, so resolving it needs UserApi and a
        // SchedulerProvider through HeagRegisterRepository.
        val registerRepository = scope.get<RegisterRepository>()
        // The view model is built from container dependencies only, and the ParametersHolder
        // passed in are ignored.
        return UserRegisterViewModel(
            registerRepository
        )
    }

}
