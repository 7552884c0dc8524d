/*
 * Defines a Koin module of singletons that wires the HTTP stack: an OkHttp client with a disk
 * cache and interceptors, a Moshi instance, and a Retrofit built from both. A Retrofit.Builder
 * preset with the TafApiSetting base URL is registered first and completed by the last definition.
 * TafApiSetting, a Context and a Boolean named "debug" must be registered elsewhere.
 */
package de.torvero.ticketing.taf.di

import android.content.Context
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.github.ajalt.timberkt.Timber
import com.github.ajalt.timberkt.d
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.torvero.ticketing.core.user.domain.AuthenticationInterceptor
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.core.util.DateTimeAdapter
import de.torvero.ticketing.taf.core.error.TafApiErrorInterceptor
import de.torvero.ticketing.taf.payment.domain.model.PurchaseDateAdapter
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 20 MiB, as a Long because okhttp3.Cache takes its maximum size in bytes.
 */
private const val HTTP_CACHE_SIZE = 20 * 1024 * 1024L

val baseWebServiceModule = module {
    // Retrofit service
    single {
        Retrofit.Builder()
            .baseUrl(get<TafApiSetting>().baseUrl)
    }

    // Interceptor; HTTP logging is only enabled for the "debug" flag
    single<HttpLoggingInterceptor> {
        HttpLoggingInterceptor { message ->
            Timber.tag("OkHttp").d { message }
        }.apply {
            // BASIC logs request and response lines only; with NONE the interceptor is still added
            // to the client but logs nothing.
            level = if (get(named("debug"))) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }
    }

    // Certificate transparency checks cover only the host parsed from the base URL; toHttpUrl
    // throws if that URL is malformed.
    single<Interceptor> { certificateTransparencyInterceptor { +get<TafApiSetting>().baseUrl.toHttpUrl().host } }

    // OkHttp
    single {
        val http_cache_size = HTTP_CACHE_SIZE
        val cache = Cache(File(get<Context>().cacheDir, "http-cache"), http_cache_size)

        // Application interceptors run in the order added (logging, authentication, error
        // mapping); the transparency check is a network interceptor, so cached responses skip it.
        OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(get<Interceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<AuthenticationInterceptor>())
            .addInterceptor(get<TafApiErrorInterceptor>())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    single {
        AuthenticationInterceptor(get<RetryLoginProvider>())
    }

    single {
        TafApiErrorInterceptor(get<Moshi>(), get(named("debug")))
    }

    single {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateTimeAdapter)
            .add(PurchaseDateAdapter)
            .build()
    }

    // Finishes the shared Retrofit.Builder singleton with the client, Moshi converter and RxJava3
    // call adapter.
    single {
        get<Retrofit.Builder>()
            .client(get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
