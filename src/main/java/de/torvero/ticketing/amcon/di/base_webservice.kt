/*
 * Defines the Koin singletons for Amcon HTTP access: a Retrofit instance on
 * AmconApiSetting.baseUrl, the shared OkHttpClient it uses, and the interceptors that client
 * chains. The auth interceptor is chosen from the API setting, and AuthenticationInterceptor is
 * registered already initialized with its repositories and RetryLoginProvider.
 */
package de.torvero.ticketing.amcon.di

import d.l.a.v
import de.torvero.ticketing.amcon.core.error.AmconApiErrorInterceptor
import de.torvero.ticketing.core.user.domain.AuthenticationInterceptor
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal val baseWebServiceModule = module {
    single {
        Retrofit
            .Builder()
            .baseUrl(get<AmconApiSetting>().baseUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(get())
            )
            .client(get())
            .build()
    }
    single {
        HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) Level.BODY else Level.NONE
        }
    }
    // A non-empty key selects BasicAuthInterceptor built from that key; otherwise requests go
    // through the login-based AuthenticationInterceptor.
    single<Interceptor> {
        val amconApiSetting = get<AmconApiSetting>()
        if (amconApiSetting.key.isNotEmpty()) {
            BasicAuthInterceptor(amconApiSetting.key, "")
        } else {
            get<AuthenticationInterceptor>()
        }
    }
    // Interceptors run in the order they are added: logging sees each request before the auth
    // interceptor changes it, and the error interceptor sits closest to the network.
    single {
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(5, TimeUnit.MINUTES)
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<Interceptor>())
            .addInterceptor(get<AmconApiErrorInterceptor>())
            .build()
    }
    single { AmconApiErrorInterceptor(get()) }
    single {
        RetryLoginProvider(loginCredentialsProvider = get())
    }
    single {
        // init runs inside also, so every consumer gets an instance already wired to its
        // repositories.
        AuthenticationInterceptor(authDataDao = get()).also {
            it.init(
                authRepository = get(),
                userRepository = get(),
                retryLoginProvider = get()
            )
        }
    }
    single {
        v
            .Builder()
            .add(BigDecimalAdapter)
            .add(BigDecimalMillisAdapter)
            .add(DateAdapter)
            .add(UuidAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
    single {
        Retrofit.Builder()
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .baseUrl(":8080/")
    }
}
