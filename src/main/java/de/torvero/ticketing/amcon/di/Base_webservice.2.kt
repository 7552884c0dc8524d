/*
 * Sets up the app's HTTP stack as Koin singletons: one shared Moshi instance, a Retrofit builder
 * with the API base URL, and OkHttp clients with logging, certificate-transparency, authentication
 * and error interceptors. The main client feeds the app's Retrofit. A second client omits
 * authentication and backs the re-login provider. AuthenticationInterceptor relies on that
 * provider to renew sessions. Both Retrofit instances go through buildRetrofit.
 */
package de.torvero.ticketing.amcon.di

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import de.torvero.ticketing.amcon.core.DateAdapter
import de.torvero.ticketing.amcon.core.error.AmconApiErrorInterceptor
import de.torvero.ticketing.amcon.core.error.ErrorResponse
import de.torvero.ticketing.amcon.product.domain.util.OrderStatusAdapter
import de.torvero.ticketing.amcon.product.domain.util.TicketTypeAdapter
import de.torvero.ticketing.amcon.user.session.domain.repository.AmconRetryLoginProvider
import de.torvero.ticketing.amcon.user.session.domain.util.SalutationAdapter
import de.torvero.ticketing.amcon.user.session.domain.webservice.UserSessionApi
import de.torvero.ticketing.core.domain.SharedPreferencesProvider
import de.torvero.ticketing.core.user.domain.AuthenticationInterceptor
import de.torvero.ticketing.core.user.domain.RetryLoginProvider
import de.torvero.ticketing.core.util.DateTimeAdapter
import de.torvero.ticketing.kit.user.domain.repository.SessionTokenProvider
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

val baseWebServiceModule = module {
    // The main Retrofit is built from the shared builder, the authenticated client and the shared
    // Moshi.
    single { get<Retrofit.Builder>().buildRetrofit(get(), get()) }
    single {
        HttpLoggingInterceptor { message ->
            // Forward OkHttp log lines to Timber only when a tree is planted
            val tree = Timber.tag("OkHttp")
            if (Timber.treeCount() > 0) {
                tree.d(null as Throwable?, message)
            }
        }.apply {
            // BASIC logs only request and response lines, never headers or bodies, and non-debug
            // settings log nothing.
            level = if (get<AmconApiSetting>().debug) HttpLoggingInterceptor.Level.BASIC
            else HttpLoggingInterceptor.Level.NONE
        }
    }
    single {
        // Certificate-transparency checks cover the hosts of both base URLs; toHttpUrl throws if
        // either setting is not a valid http or https URL.
        certificateTransparencyInterceptor {
            +get<AmconApiSetting>().apiBaseUrl.toHttpUrl().host
            +get<AmconApiSetting>().webApiBaseUrl.toHttpUrl().host
        }
    }
    single {
        // Application interceptors run in the order they are added, so logging wraps
        // authentication and the error interceptor sits nearest the network. The
        // certificate-transparency interceptor, resolved here as plain Interceptor, is a network
        // interceptor, so it runs where the connection's certificates are available.
        OkHttpClient.Builder()
            .addNetworkInterceptor(get<Interceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<AuthenticationInterceptor>())
            .addInterceptor(get<AmconApiErrorInterceptor>())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }
    single {
        AmconApiErrorInterceptor(get<AmconApiSetting>().debug, get<Moshi>().adapter(ErrorResponse::class.java))
    }
    // Leaving AuthenticationInterceptor out also avoids a Koin cycle, since that interceptor
    // itself depends on this provider.
    single<RetryLoginProvider> {
        // Separate client without the authentication interceptor, used for re-login
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(get<Interceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(get<AmconApiErrorInterceptor>())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()

        val retrofit = get<Retrofit.Builder>().buildRetrofit(client, get<Moshi>())

        AmconRetryLoginProvider(
            get<AmconApiSetting>(),
            retrofit.create(UserSessionApi::class.java),
            get<Moshi>(),
            get<SharedPreferencesProvider>(),
            get<SessionTokenProvider>()
        )
    }
    single { AuthenticationInterceptor(get<RetryLoginProvider>()) }
    single {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(DateAdapter)
            .add(DateTimeAdapter)
            .add(SalutationAdapter)
            .add(OrderStatusAdapter)
            .add(TicketTypeAdapter)
            .build()
    }
    single { Retrofit.Builder().baseUrl(get<AmconApiSetting>().apiBaseUrl) }
}

/**
 * Finishes a builder with the given client, Moshi JSON conversion and the RxJava 3 call adapter,
 * so service methods can return Rx types.
 */
fun Retrofit.Builder.buildRetrofit(
    client: OkHttpClient,
    moshi: Moshi
): Retrofit {
    return client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
