/*
 * Builds a UserInfoViewModel from the UserRepository, which reads user data, and the
 * UserUpdateRepository, which changes it. Both are resolved from the Koin scope, and call-time
 * parameters are ignored.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.heag.user.domain.repository.UserUpdateRepository
import de.torvero.ticketing.heag.user.view.model.UserInfoViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [UserInfoViewModel].
 *
 * @see UserModuleUserModuleClosure
 */
internal object UserModuleUserModuleClosure1x14 : Function2<Scope, ParametersHolder, UserInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserInfoViewModel {
        val userRepository = scope.get<UserRepository>()
        val userUpdateRepository = scope.get<UserUpdateRepository>()
        // The two repositories are passed in the constructor's declared order.
        return UserInfoViewModel(
            userRepository, userUpdateRepository
        )
    }
}
