/*
 * Koin definitions for the TAF account. Both user APIs come from the shared Retrofit, and each
 * provider and repository is a singleton bound to an interface. Code that asks for UserRepository,
 * PasswordRepository, UserProvider or AccountProvider therefore receives the TAF implementation.
 */
package de.torvero.ticketing.taf.user.account.di

import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.core.user.domain.AccountProviderImpl
import de.torvero.ticketing.core.user.domain.UserProvider
import de.torvero.ticketing.kit.user.domain.repository.PasswordRepository
import de.torvero.ticketing.kit.user.domain.repository.UserRepository
import de.torvero.ticketing.taf.user.account.domain.model.TafUser
import de.torvero.ticketing.taf.user.account.domain.repository.ChangePasswordRepository
import de.torvero.ticketing.taf.user.account.domain.repository.ChangePasswordRepositoryImpl
import de.torvero.ticketing.taf.user.account.domain.repository.RegisterRepository
import de.torvero.ticketing.taf.user.account.domain.repository.RegisterRepositoryImpl
import de.torvero.ticketing.taf.user.account.domain.repository.TafPasswordRepository
import de.torvero.ticketing.taf.user.account.domain.repository.TafUserProvider
import de.torvero.ticketing.taf.user.account.domain.repository.TafUserRepository
import de.torvero.ticketing.taf.user.account.domain.repository.UserUpdateRepository
import de.torvero.ticketing.taf.user.account.domain.repository.UserUpdateRepositoryImpl
import de.torvero.ticketing.taf.user.account.domain.webservice.UserApi
import de.torvero.ticketing.taf.user.account.domain.webservice.UserPasswordApi
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The stored TAF customer and login credential, the customer and password APIs and their
 * repositories.
 */
val userAccountModule = module {
    // A Retrofit instance must be registered in the Koin graph for both API definitions to
    // resolve.
    single { get<Retrofit>().create(UserApi::class.java) }
    single { get<Retrofit>().create(UserPasswordApi::class.java) }
    // Bound as UserProvider<TafUser>, so a lookup has to ask for that interface to get this
    // instance.
    single<UserProvider<TafUser>> { TafUserProvider(get(), get()) }
    // All four constructor arguments are resolved by type when the first instance is requested.
    single<AccountProvider> { AccountProviderImpl(get(), get(), get(), get()) }
    single<UserRepository> { TafUserRepository(get(), get(), get()) }
    single<PasswordRepository> { TafPasswordRepository(get(), get()) }
    single<RegisterRepository> { RegisterRepositoryImpl(get(), get(), get()) }
    single<ChangePasswordRepository> { ChangePasswordRepositoryImpl(get(), get()) }
    single<UserUpdateRepository> { UserUpdateRepositoryImpl(get(), get()) }
}
