/*
 * Builds the Retrofit client for the vehicle type endpoint and returns the injected repository
 * implementation under its interface.
 */
package de.belsanex.busguide.radar

import com.squareup.moshi.Moshi

import de.belsanex.busguide.utils.NullOnEmptyConverterFactory

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Provides the bus type api and repository.
 */
class BusTypeDomain {

    /**
     * Retrofit tries converter factories in the order they were added, so
     * NullOnEmptyConverterFactory sees each response before Moshi; the RxJava3 adapter lets
     * getType return a Single.
     */
    fun provideRouteApi(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        moshi: Moshi
    ): BusTypeApi {
        return builder
            .client(client)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(BusTypeApi::class.java)
    }

    fun provideBusTypeRepository(repository: BusTypeRepositoryImpl): BusTypeRepository {
        return repository
    }
}
