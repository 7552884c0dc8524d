/*
 * Dagger module that binds the map filter repository implementation, creates the two Retrofit API
 * interfaces, and supplies two FilterRepository instances told apart by the VehicleFilter and
 * PushFilter qualifiers. Both instances get the same kinds of dependencies and differ only in the
 * string passed to FilterRepositoryImpl.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.content.Context
import dagger.Module
import dagger.Provides
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter
import dagger.Lazy
import retrofit2.Retrofit

@Module
class VehicleFilterDomainModule {
    @Provides
    internal fun provideMapFilterRepository(repository: MapFilterRepositoryImpl): MapFilterRepository = repository

    @Provides
    internal fun provideMapFilterApi(retrofit: Retrofit): MapFilterApi = retrofit.create(MapFilterApi::class.java)

    @Provides
    internal fun provideTransportLinesApi(retrofit: Retrofit): TransportLinesApi = retrofit.create(TransportLinesApi::class.java)

    /**
     * TransportLinesApi arrives as a Dagger Lazy, so the Retrofit proxy is created only when get()
     * is first called on it.
     */
    @VehicleFilter
    @Provides
    internal fun provideVehicleFilterController(context: Context,
                                                api: Lazy<TransportLinesApi>,
                                                schedulerProvider: SchedulerProvider): FilterRepository =
            FilterRepositoryImpl(context, "vehicle_filter", api, schedulerProvider)

    @PushFilter
    @Provides
    internal fun providePushFilterController(context: Context,
                                             api: Lazy<TransportLinesApi>,
                                             schedulerProvider: SchedulerProvider): FilterRepository =
            FilterRepositoryImpl(context, "push_filter", api, schedulerProvider)

}
