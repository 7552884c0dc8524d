/*
 * Dagger module that wires up registration. It builds a Retrofit tagged MrrRegister, creates
 * MrrRegisterApi from that instance, and exposes MrrRegisterRepositoryImpl under its interface.
 * The client checks certificate transparency for the host named in resources, parses bodies with
 * the shared Moshi, and returns calls as RxJava 3 types.
 */
package de.belsanex.busguide.mrr.register

import android.content.res.Resources
import com.squareup.moshi.Moshi
import com.appmattus.certificatetransparency.CTInterceptorBuilder
import dagger.Module
import dagger.Provides
import de.belsanex.busguide.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
class MrrRegisterModule {

    @Provides
    fun provideMrrRegisterApi(@MrrRegister retrofit: Retrofit): MrrRegisterApi =
            retrofit.create(MrrRegisterApi::class.java)

    @Provides
    fun provideMrrRegisterRepository(repository: MrrRegisterRepositoryImpl): MrrRegisterRepository =
            repository

    @Provides
    @MrrRegister
    fun provideRetrofit(resources: Resources, moshi: Moshi): Retrofit {
        // Certificate transparency is checked for the nextbike host named in the resources.
        val baseUrlInterceptor = CTInterceptorBuilder().apply {
            includeHost(resources.getString(R.string.nextbike_base_url))
        }.build()
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Timber.tag("NextBike").d(message)
        }.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        return Retrofit.Builder()
                .baseUrl(System.getProperty("nextbike.url", "https://api.nextbike.net"))
                .client(OkHttpClient.Builder()
                        .addNetworkInterceptor(baseUrlInterceptor)
                        .addInterceptor(loggingInterceptor)
                        .build())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }
}
