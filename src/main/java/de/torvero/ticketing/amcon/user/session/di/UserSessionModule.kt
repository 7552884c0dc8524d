/*
 * Registers the session layer with Koin as singletons: the Retrofit-built UserSessionApi, a
 * session token provider and the session repository.
 */
package de.torvero.ticketing.amcon.user.session.di

import de.torvero.ticketing.amcon.user.session.domain.repository.AmconSessionTokenProvider
import de.torvero.ticketing.amcon.user.session.domain.repository.AmconUserSessionRepository
import de.torvero.ticketing.amcon.user.session.domain.webservice.UserSessionApi
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val userSessionModule = module {
    // Needs a Retrofit definition from another loaded module; because this is a single, create()
    // builds the API implementation only once.
    single { get<Retrofit>().create(UserSessionApi::class.java) }
    // Bound to the SessionTokenProvider interface, so lookups by that interface get this instance.
    single<SessionTokenProvider> { AmconSessionTokenProvider(get()) }
    // Each named argument is resolved by its parameter type, so each one needs a definition in
    // some loaded module.
    single<UserSessionRepository> {
        AmconUserSessionRepository(
            apiSetting = get(),
            api = get(),
            tokenProvider = get(),
            accountProvider = get(),
            orderCacheProvider = get(),
            paymentRepository = get(),
            schedulerProvider = get()
        )
    }
}
