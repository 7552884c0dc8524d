/*
 * Registers the Koin singletons of the user session: a TokenApi with its own OkHttp client, the
 * SessionTokenProvider, the RetryLoginProvider and the UserSessionRepository. Koin builds each one
 * on its first lookup and reuses it afterwards. Every get() is resolved by the type of the
 * parameter it fills, so Moshi, TafApiSetting, the interceptors and the other bindings these need
 * must be in a loaded module before any of them is first requested.
 */
package de.torvero.ticketing.taf.user.session.di

import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.user.session.domain.repository.TafRetryLoginProvider
import de.torvero.ticketing.taf.user.session.domain.repository.TafSessionTokenProvider
import de.torvero.ticketing.taf.user.session.domain.repository.TafUserSessionRepository
import de.torvero.ticketing.taf.user.session.domain.webservice.TokenApi
import com.squareup.moshi.Moshi
import de.torvero.ticketing.taf.core.error.TafApiErrorInterceptor
import de.torvero.ticketing.taf.di.TafApiSetting
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The token API, the stored session token, the session repository and the retry login that the
 * authentication interceptor uses.
 */
val userSessionModule = module {
    // Token requests go through a client without the AuthenticationInterceptor: that interceptor
    // needs the retry login, which needs this API, and a failing login must not retry itself.
    single {
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each call before TafApiErrorInterceptor does. The network interceptor
        // runs closest to the connection.
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(get<Interceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<TafApiErrorInterceptor>())
            .build()
        Retrofit.Builder()
            .baseUrl(get<TafApiSetting>().baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(TokenApi::class.java)
    }
    single<SessionTokenProvider> { TafSessionTokenProvider(get(), get()) }
    single<RetryLoginProvider> { TafRetryLoginProvider(get(), get(), get(), get(), get()) }
    single<UserSessionRepository> {
        // There are thirteen lookups, one per constructor parameter; a parameter added there needs
        // another get() here and a binding of its type.
        TafUserSessionRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
