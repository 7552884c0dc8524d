package de.torvero.ticketing.taf.di

import android.content.Context
import d.a.a.certificateTransparencyInterceptor
import d.c.a.a.Timber
import d.l.a.Moshi
import d.l.a.b0.a.KotlinJsonAdapterFactory
import de.torvero.ticketing.core.user.domain.AuthenticationInterceptor
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.core.util.DateTimeAdapter
import de.torvero.ticketing.taf.core.error.TafApiErrorInterceptor
import de.torvero.ticketing.taf.payment.domain.model.PurchaseDateAdapter
import g.a.a.b.g_2
import o.c.c.k.b_2
import o.c.d.module
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB); the L suffix makes it a Long, as Cache expects.
 */
private const val HTTP_CACHE_SIZE = 20 * 1024 * 1024L

val baseWebServiceModule = module {
    // Retrofit service
    single {
        // Left unbuilt so the Retrofit definition at the end can attach the client and the
        // converters.
        Retrofit.Builder()
            .baseUrl(get<TafApiSetting>().baseUrl)
    }

    // Interceptor; HTTP logging is only enabled for the "debug" flag
    single<HttpLoggingInterceptor> {
        HttpLoggingInterceptor { message ->
            Timber.tag("OkHttp").d { message }
        }.apply {
            level = if (get(b_2.b("debug"))) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE
        }
    }

    // Uses the same baseUrl as Retrofit, so both follow one host setting.
    single<Interceptor> { certificateTransparencyInterceptor { c(get<TafApiSetting>().baseUrl) } }

    // OkHttp
    single {
        val http_cache_size = HTTP_CACHE_SIZE
        // Disk cache in the app cache directory, under "http-cache".
        val cache = Cache(File(get<Context>().cacheDir, "http-cache"), http_cache_size)

        // Application interceptors run in the order added: logging, then authentication, then
        // error handling. The network interceptor runs only for requests that reach the network,
        // so cache hits skip it.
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
        TafApiErrorInterceptor(get<Moshi>(), get(b_2.b("debug")))
    }

    single {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateTimeAdapter)
            .add(PurchaseDateAdapter)
            .build()
    }

    single {
        // Shares the single Moshi instance that TafApiErrorInterceptor also receives.
        get<Retrofit.Builder>()
            .client(get<OkHttpClient>())
            .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .addCallAdapterFactory(g_2.a())
            .build()
    }
}
