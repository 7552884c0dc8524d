package de.belsanex.busguide.mrr.di

import com.squareup.moshi.Moshi

import de.belsanex.busguide.mrr.available.AvailableBikeApi
import de.belsanex.busguide.mrr.booking.BookingApi
import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor
import de.belsanex.busguide.mrr.mybike.MyBikeApi
import de.belsanex.busguide.mrr.user.MrrSessionApi
import de.belsanex.busguide.utils.DateAdapter
import de.belsanex.busguide.utils.DeserializeOnlyJsonAdapter
import de.belsanex.busguide.utils.HeaderInterceptor
import de.belsanex.busguide.utils.NullOnEmptyConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class MrrWebServiceModule {

    internal fun provideMrrSessionApi(@MrrRoot retrofit: Retrofit): MrrSessionApi {
        return retrofit.create(MrrSessionApi::class.java)
    }

    internal fun provideAvailableBike(@MrrRoot retrofit: Retrofit): AvailableBikeApi {
        return retrofit.create(AvailableBikeApi::class.java)
    }

    internal fun provideBookingApi(@MrrRoot retrofit: Retrofit): BookingApi {
        return retrofit.create(BookingApi::class.java)
    }

    internal fun provideMyBikeApi(@MrrRoot retrofit: Retrofit): MyBikeApi {
        return retrofit.create(MyBikeApi::class.java)
    }

    /**
     * Provides the instance of an OkHttpClient for the communication with a mrr REST API.
     *
     * @param errorInterceptor Injection of http error interceptor
     * @return Returns the built OkHttpClient
     */
    @MrrRoot
    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        @MrrRoot errorInterceptor: HttpErrorInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        // Derives from the shared client so its connection pool and settings are reused, adding
        // the mrr interceptors and 60 second timeouts on top.
        return okHttpClient.newBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(errorInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Provides the Http Interceptor to handle the mrr backend errors.
     */
    @MrrRoot
    fun provideHttpErrorInterceptor(@MrrRoot moshi: Moshi): HttpErrorInterceptor {
        return HttpErrorInterceptor(moshi)
    }

    @MrrRoot
    fun provideMoshi(moshi: Moshi): Moshi {
        // Extends the shared Moshi rather than replacing it, so adapters registered there stay
        // available alongside the date and deserialize-only adapters.
        return moshi.newBuilder()
            .add(DateAdapter())
            .add(DeserializeOnlyJsonAdapter.FACTORY)
            .build()
    }

    /**
     * Provides the retrofit client to talk with the mrr REST API.
     *
     * @param retrofitBuilder builds the retrofit  client
     * @param okHttpClient    injection of the OkHttpClient with can have http interceptors like authentication
     * @return Return the built retrofit client.
     */
    @MrrRoot
    fun provideRootRetrofitClient(
        retrofitBuilder: Retrofit.Builder,
        @MrrRoot okHttpClient: OkHttpClient,
        @MrrRoot moshi: Moshi
    ): Retrofit {

        // Converter order matters: Retrofit asks factories in the order added, so the empty-body
        // converter must come before Moshi to turn an empty body into null instead of a parse
        // failure.
        return retrofitBuilder
            .client(okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // Synchronous calls (on the repositories' schedulers): the MrrRetrofitException that
            // HttpErrorInterceptor throws then reaches the subscriber; an asynchronous call would
            // throw it on OkHttp's dispatcher thread.
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
    }
}
