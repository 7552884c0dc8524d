/*
 * Koin module for the amcon user account: Retrofit builds the two APIs, and the providers and
 * repositories are bound to their interface types, so callers request UserProvider,
 * AccountProvider, UserRepository or PasswordRepository.
 */
package de.torvero.ticketing.amcon.user.account.di

import de.torvero.ticketing.amcon.user.account.domain.repository.AmconPasswordRepository
import de.torvero.ticketing.amcon.user.account.domain.repository.AmconUserProvider
import de.torvero.ticketing.amcon.user.account.domain.repository.AmconUserRepository
import de.torvero.ticketing.amcon.user.account.domain.webservice.UserApi
import de.torvero.ticketing.amcon.user.account.domain.webservice.UserPasswordApi
import de.torvero.ticketing.amcon.user.session.domain.model.AmconUser
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.AccountProviderImpl
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The stored amcon user and login credential, the user and password APIs and their repositories.
 */
val userAccountModule = module {
    single { get<Retrofit>().create(UserApi::class.java) }
    single { get<Retrofit>().create(UserPasswordApi::class.java) }
    // Generic arguments are erased at runtime, so Koin keys this definition by UserProvider alone.
    single<UserProvider<AmconUser>> { AmconUserProvider(get(), get()) }
    // Each get() is resolved by the constructor's parameter type, from a definition in this or
    // another loaded module.
    single<AccountProvider> { AccountProviderImpl(get(), get(), get(), get()) }
    single<UserRepository> { AmconUserRepository(get(), get(), get()) }
    single<PasswordRepository> { AmconPasswordRepository(get(), get(), get()) }
}
