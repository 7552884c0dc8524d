package de.torvero.ticketing.taf.user.session.di

import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.user.session.domain.repository.TafRetryLoginProvider
import de.torvero.ticketing.taf.user.session.domain.repository.TafSessionTokenProvider
import de.torvero.ticketing.taf.user.session.domain.repository.TafUserSessionRepository
import de.torvero.ticketing.taf.user.session.domain.webservice.TokenApi
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The token API, the stored session token, the session repository and the retry login that the
 * authentication interceptor uses.
 */
val userSessionModule = module {
    single { get<Retrofit>().create(TokenApi::class.java) }
    single<SessionTokenProvider> { TafSessionTokenProvider(get(), get()) }
    single<RetryLoginProvider> { TafRetryLoginProvider(get(), get(), get(), get(), get()) }
    single<UserSessionRepository> {
        TafUserSessionRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
