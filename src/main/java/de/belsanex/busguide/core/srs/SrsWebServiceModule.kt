/*
 * Builds the networking stack for the SRS service. The @SRS-tagged OkHttpClient and
 * Retrofit.Builder are the inputs to `provideMessagingRetrofit`, which produces the configured
 * Retrofit instance. Every request carries the tenant and app version as query parameters. It
 * passes a certificate-transparency network interceptor and uses 60-second timeouts.
 */
package de.belsanex.busguide.core.srs

import com.squareup.moshi.Moshi
import de.belsanex.busguide.core.domain.ConfigRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SrsWebServiceModule {

  @SRS
  fun provideMessagingOkHttpClientBuilder(
    configRepository: ConfigRepository,
    certificateTransparencyInterceptor: Interceptor
  ): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
      override fun log(message: String) {
        Timber.tag("OkHttp").d(message)
      }
    })

    // At level NONE the interceptor writes no log lines.
    loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

    // Application interceptors run in the order they are added, so the logging interceptor sees
    // each request before `tenant` and `appVersion` are appended. The network interceptor runs
    // last, on the final rewritten URL. Because `addQueryParameter` appends, a request that
    // already has `tenant` ends up with the parameter twice. The `|` replacement works on the
    // whole URL string: `?ids=a|b` becomes `?ids=a%7Cb`.
    return OkHttpClient.Builder().addNetworkInterceptor(certificateTransparencyInterceptor)
      .addInterceptor(loggingInterceptor)
      .addInterceptor { chain ->
        val url: HttpUrl = chain.request().url.newBuilder()
          .addQueryParameter("tenant", configRepository.tenant())
          .addQueryParameter("appVersion", configRepository.appVersion())
          .build()

        // Percent-encode '|' characters in the final URL
        chain.proceed(
          chain.request()
            .newBuilder()
            .url(url.toString().replace("|", "%7C"))
            .build()
        )
      }
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .connectTimeout(60, TimeUnit.SECONDS)
      .build()
  }

  @SRS
  fun provideMessagingRetrofit(
    @SRS retroBuilder: Retrofit.Builder,
    @SRS client: OkHttpClient,
    moshi: Moshi
  ): Retrofit {
    // The Moshi converter handles JSON bodies. The RxJava3 call adapter lets service methods
    // return reactive types instead of `Call`.
    return retroBuilder.client(client).addConverterFactory(MoshiConverterFactory.create(moshi))
      .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
      .build()
  }

  /**
   * The base URL can be overridden with the `srs.url` system property. Retrofit requires the base
   * URL to end with `/`, or it rejects it.
   */
  @SRS
  fun provideMessagingRetrofitBuilder(): Retrofit.Builder =
    Retrofit.Builder().baseUrl(System.getProperty("srs.url", "https://prod.srs.service.example/api/v1/"))

}
