/*
 * Builds a ChangePasswordViewModel from three dependencies resolved out of the Koin scope: the
 * change-password repository, the user session repository and the account provider. Call-time
 * parameters are never read.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.user.domain.repository.ChangePasswordRepository
import de.torvero.ticketing.heag.user.view.model.ChangePasswordViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [ChangePasswordViewModel].
 */
internal object UserModuleUserModuleClosure1x10 :
    Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordViewModel {
        // Each scope.get throws if no definition for the type is registered, so no view model is
        // built.
        val changePasswordRepository = scope.get<ChangePasswordRepository>()
        val userSessionRepository = scope.get<UserSessionRepository>()
        val accountProvider = scope.get<AccountProvider>()
        // The arguments are passed in the order the constructor declares them.
        return ChangePasswordViewModel(
            changePasswordRepository, userSessionRepository, accountProvider
        )
    }

}
