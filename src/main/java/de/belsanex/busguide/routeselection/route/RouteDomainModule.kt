/*
 * Dagger module that binds each repository interface to its implementation and creates RouteApi
 * from the injected Retrofit instance. The binding methods return whatever Impl Dagger builds, so
 * consumers depend only on the interfaces. RouteApi's relative paths resolve against that
 * Retrofit's base URL and converters.
 */
package de.belsanex.busguide.routeselection.route

import dagger.Module
import dagger.Provides

import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepositoryImpl

import retrofit2.Retrofit

@Module
class RouteDomainModule {

    @Provides
    internal fun provideOriginalResponseRepository(repository: OriginalResponseRepositoryImpl): OriginalResponseRepository {
        return repository
    }

    @Provides
    internal fun provideRouteApi(retrofit: Retrofit): RouteApi {
        return retrofit.create(RouteApi::class.java)
    }

    @Provides
    internal fun provideRouteDetailRepository(repository: RouteDetailRepositoryImpl): RouteDetailRepository {
        return repository
    }

    @Provides
    internal fun provideRouteOptionRepository(repository: RouteOptionRepositoryImpl): RouteOptionRepository {
        return repository
    }

    @Provides
    internal fun provideRouteRepository(repository: RouteRepositoryImpl): RouteRepository {
        return repository
    }
}
