/*
 * Provides a Retrofit instance, qualified "smart_routing", for the routing backend.
 * SmartRoutingSetting, an HttpLoggingInterceptor and a Moshi instance are resolved from Koin when
 * the single is first created, so all three must be registered in the graph.
 */
package de.torvero.ticketing.core.di

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val smartRoutingModule = module {

    single(qualifier = qualifier("smart_routing")) {
        val apiSetting = get<SmartRoutingSetting>()
        // A system property overrides the URL; otherwise serverVersion is spliced into the host,
        // e.g. "2" gives routing2.transit.example.
        val baseUrl = System.getProperty("smartrouting.url", "https://routing${apiSetting.serverVersion}.transit.example/")
        // Certificate transparency is checked only for the host of the resolved base URL, so an
        // overridden URL stays covered.
        val interceptor = certificateTransparencyInterceptor {
            +baseUrl.toHttpUrl().host
        }

        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor)
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor { chain ->
                // append the app's bundle identifier and version to every request
                val filterUpdate = chain.request().url.newBuilder()
                    .addQueryParameter("bundleIdentifier", apiSetting.bundleIdentifier)
                    .addQueryParameter("appVersion", apiSetting.appVersion)
                    .build()

                // Replaces only the URL; headers, method and body come from the original request
                // via newBuilder().
                val newRequest = chain.request().newBuilder()
                    .url(filterUpdate.toString())
                    .build()

                chain.proceed(newRequest)
            }
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
