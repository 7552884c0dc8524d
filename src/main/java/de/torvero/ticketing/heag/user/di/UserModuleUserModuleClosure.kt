/*
 * Fills a Koin module with the HEAG user feature: invoke registers fourteen definitions on the
 * module it is given, each keyed by the type in angle brackets. Singles cover the user and
 * password APIs, session token, user and account providers and the user, password,
 * change-password, register and update repositories; the three user screens get view models.
 */
package de.torvero.ticketing.heag.user.di

import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.heag.user.domain.model.HeagUser
import de.torvero.ticketing.heag.user.domain.repository.ChangePasswordRepository
import de.torvero.ticketing.heag.user.domain.repository.RegisterRepository
import de.torvero.ticketing.heag.user.domain.repository.UserUpdateRepository
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import de.torvero.ticketing.heag.user.domain.webservice.UserPasswordApi
import de.torvero.ticketing.heag.user.view.model.ChangePasswordViewModel
import de.torvero.ticketing.heag.user.view.model.UserInfoViewModel
import de.torvero.ticketing.heag.user.view.model.UserRegisterViewModel
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Declares the user module: the APIs and repositories as singles, the user screens' view models
 * per owner.
 */
internal object UserModuleUserModuleClosure : (Module) -> Unit {
    /**
     * Koin resolves dependencies when a definition is first requested, not when it is registered,
     * so the order of these calls does not need to follow which one depends on which.
     */
    override fun invoke(module: Module) {
        // Consumers must ask for these exact types, such as UserProvider<HeagUser> or
        // SessionTokenProvider, not for implementation classes.
        module.single<UserApi>(definition = UserModuleUserModuleClosure1x1)
        module.single<SessionTokenProvider>(definition = UserModuleUserModuleClosure1x2)
        module.single<UserProvider<HeagUser>>(definition = UserModuleUserModuleClosure1x3)
        module.single<AccountProvider>(definition = UserModuleUserModuleClosure1x4)
        module.single<UserSessionRepository>(definition = UserModuleUserModuleClosure1x5)
        module.single<UserRepository>(definition = UserModuleUserModuleClosure1x6)
        module.single<UserPasswordApi>(definition = UserModuleUserModuleClosure1x7)
        module.single<PasswordRepository>(definition = UserModuleUserModuleClosure1x8)
        module.single<ChangePasswordRepository>(definition = UserModuleUserModuleClosure1x9)
        // viewModel entries create one instance per ViewModelStoreOwner and keep it across
        // configuration changes, unlike the singles above.
        module.viewModel<ChangePasswordViewModel>(definition = UserModuleUserModuleClosure1x10)
        module.single<RegisterRepository>(definition = UserModuleUserModuleClosure1x11)
        module.single<UserUpdateRepository>(definition = UserModuleUserModuleClosure1x12)
        module.viewModel<UserRegisterViewModel>(definition = UserModuleUserModuleClosure1x13)
        module.viewModel<UserInfoViewModel>(definition = UserModuleUserModuleClosure1x14)
    }
}
