/*
 * Dagger bindings for the network and data layer. A Moshi instance feeds both the OkHttpClient's
 * error interceptor and Retrofit's JSON converter. The OkHttpClient is built with a
 * certificate-transparency network interceptor, then logging, query-parameter and error
 * interceptors, and is passed to Retrofit. No provider here is scoped, so every injection builds a
 * fresh object; for example, each Retrofit comes with its own client and Moshi. Several small
 * providers only bind an interface to its implementation.
 */
package de.belsanex.busguide.core.di

import android.content.res.Resources

import com.appmattus.certificatetransparency.CTInterceptorBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.R
import de.belsanex.busguide.accessibility.AccessibilityTransportTypeAdapter
import de.belsanex.busguide.core.config.UrlConfig
import de.belsanex.busguide.core.config.UrlConfig.APP_VERSION
import de.belsanex.busguide.core.config.UrlConfig.BUNDLE_IDENTIFIER
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl
import de.belsanex.busguide.core.errorhandling.HttpErrorInterceptor
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.navigation.NavigationRepository
import de.belsanex.busguide.navigation.NavigationRepositoryImpl
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl
import de.belsanex.busguide.utils.DateAdapter
import de.belsanex.busguide.utils.IntegerEnumJsonAdapter
import de.belsanex.busguide.utils.MapObjectTypeAdapter
import de.belsanex.busguide.utils.NullOnEmptyConverterFactory
import de.belsanex.busguide.utils.SolidListAdapterFactory
import de.belsanex.busguide.utils.TransportTypeAdapter

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import timber.log.Timber

@Module
class DomainModule {

    @Provides
    fun provideSchedulerProvider(): SchedulerProvider {
        // Returns the shared DEFAULT instance instead of creating a new provider.
        return SchedulerProvider.DEFAULT
    }

    @Provides
    internal fun provideCorePreferencesRepository(repository: PreferencesRepositoryImpl): PreferencesRepository {
        return repository
    }

    @Provides
    internal fun provideDeepLinkRepository(repository: DeepLinkRepositoryImpl): DeepLinkRepository {
        return repository
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
        // At level NONE nothing is logged; raising the level is what makes messages reach the
        // Timber tag.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        return logging
    }

    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(IntegerEnumJsonAdapter.FACTORY)
        .add(DateAdapter())
        .add(TransportTypeAdapter())
        .add(MapObjectTypeAdapter())
        .add(SolidListAdapterFactory())
        .add(AccessibilityTransportTypeAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Provides
    fun provideRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(UrlConfig.BASE_URL_RETROFIT)

    @Provides
    fun provideRetrofit(retroBuilder: Retrofit.Builder, client: OkHttpClient, moshi: Moshi): Retrofit =
        retroBuilder
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

    /**
     * Returns the finished OkHttpClient that provideRetrofit receives.
     */
    @Provides
    fun provideOkHttpClientBuilder(
            moshi: Moshi,
            configRepository: ConfigRepository,
            certificateTransparencyInterceptor: Interceptor
    ) = OkHttpClient.Builder()
            .addNetworkInterceptor(certificateTransparencyInterceptor)
            .addInterceptor(HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").apply {
                    // Skips the log call when no Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        this.d(null as Throwable?, message)
                    }
                }
            }.apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Adds the bundle identifier and the app version to every request's query. For
                    // example, `/x?a=1` becomes `/x?a=1&bundleIdentifier=…&appVersion=…`.
                    val url = chain.request().url.newBuilder()
                            .addQueryParameter(BUNDLE_IDENTIFIER, configRepository.bundleIdentifier())
                            .addQueryParameter(APP_VERSION, configRepository.appVersion())
                            .build()
                    // Turns any literal pipe left in the rebuilt URL text into %7C before sending;
                    // `a|b` becomes `a%7Cb`.
                    val modifiedUrl = chain.request().newBuilder()
                            .url(url.toString().replace("|", "%7C")).build()
                    return chain.proceed(modifiedUrl)
                }

            })
            .addInterceptor(HttpErrorInterceptor(moshi))
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

    @Provides
    fun provideCertificateTransparencyInterceptor(resources: Resources): Interceptor {
        // Certificate transparency is enforced only for the two hosts taken from string resources;
        // other hosts are not included.
        val builder = CTInterceptorBuilder()
        builder.includeHost(resources.getString(R.string.belsanex_base_url))
        builder.includeHost(resources.getString(R.string.torvero_base_url))
        return builder.build()
    }

    @Provides
    internal fun provideNavigationRepository(repository: NavigationRepositoryImpl): NavigationRepository {
        return repository
    }
}
