/*
 * Builds the Koin module for the HEAG backend: a shared Moshi, logging, authentication and error
 * interceptors, one OkHttp client and Retrofit for normal calls, and a second client for the
 * re-login provider. Both clients come from client and both Retrofits from buildRetrofit, so they
 * share timeouts, logging, error mapping and JSON setup and differ only in the authentication
 * interceptor.
 */
package de.torvero.ticketing.heag.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.torvero.ticketing.core.user.domain.AuthenticationInterceptor
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.core.util.DateTimeAdapter
import de.torvero.ticketing.heag.core.error.ErrorBody
import de.torvero.ticketing.heag.core.error.HeagApiErrorInterceptor
import de.torvero.ticketing.heag.user.domain.repository.HeagRetryLoginProvider
import de.torvero.ticketing.heag.user.domain.webservice.UserApi
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/**
 * The HEAG backend client: every request carries the API key header and the session token, and
 * error bodies become ApiExceptions. The base URL can be pointed elsewhere by the system property
 * heag.api.url.
 */
fun baseWebService(baseUrl: String, apiKey: Pair<String, String>?): Module = module {
    single {
        HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }.apply {
            // Logs request and response lines only when the injected Boolean is true; otherwise
            // logging is off.
            level = if (get<Boolean>()) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }
    }
    single { HeagApiErrorInterceptor(get<Moshi>().adapter(ErrorBody::class.java)) }
    single { AuthenticationInterceptor(get<RetryLoginProvider>(), apiKey) }
    single { client(get(), get<AuthenticationInterceptor>(), get()) }
    // Re-login goes through a client without a session token, so a failing login cannot recurse.
    single<RetryLoginProvider> {
        // Adds only the API key header when apiKey is set and passes the request unchanged when it
        // is null.
        val login = Interceptor { chain ->
            chain.proceed(apiKey?.let { chain.request().newBuilder().addHeader(it.first, it.second).build() } ?: chain.request())
        }
        val retrofit = get<Retrofit.Builder>().buildRetrofit(client(get(), login, get()), get())
        HeagRetryLoginProvider(retrofit.create(UserApi::class.java), get(), get(), get())
    }
    single {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateTimeAdapter)
            .build()
    }
    single { get<Retrofit.Builder>().buildRetrofit(get(), get()) }
    // System.getProperty runs once when the module is built; with heag.api.url unset, baseUrl is
    // used.
    factory(definition = BaseWebserviceBaseWebServiceClosure1x9(System.getProperty("heag.api.url", baseUrl)))
}

/**
 * OkHttp runs interceptors in the order they are added, so a request passes logging, then
 * authentication, then error mapping, and the response comes back in reverse; connect, read and
 * write each time out after one minute.
 */
private fun client(logging: HttpLoggingInterceptor, authentication: Interceptor, error: HeagApiErrorInterceptor) =
    OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(authentication)
        .addInterceptor(error)
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES)
        .writeTimeout(1, TimeUnit.MINUTES)
        .build()

private fun Retrofit.Builder.buildRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit =
    client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
