/*
 * Builds a MapLayerProvider that receives both repository bindings, MapLayerRepository and
 * MapLayerRepositoryV1. Each get() call pulls one instance from each provider, in that order, and
 * passes them to a new MapLayerProvider. The factory holds only the providers and never a built
 * object.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerProvider_Factory implements Factory<MapLayerProvider> {
    private final Provider<MapLayerRepository> mapLayerRepositoryProvider;
    private final Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider;

    public MapLayerProvider_Factory(Provider<MapLayerRepository> mapLayerRepositoryProvider,
                                    Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
        this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
        this.mapLayerRepositoryV1Provider = mapLayerRepositoryV1Provider;
    }

    public static MapLayerProvider_Factory create(
            Provider<MapLayerRepository> mapLayerRepositoryProvider,
            Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
        return new MapLayerProvider_Factory(mapLayerRepositoryProvider, mapLayerRepositoryV1Provider);
    }

    /**
     * Argument order mirrors the MapLayerProvider constructor, plain repository first and V1
     * second; this static method also lets callers build one without going through providers.
     */
    public static MapLayerProvider newInstance(MapLayerRepository mapLayerRepository,
                                               MapLayerRepositoryV1 mapLayerRepositoryV1) {
        return new MapLayerProvider(mapLayerRepository, mapLayerRepositoryV1);
    }

    @Override
    public MapLayerProvider get() {
        return newInstance(mapLayerRepositoryProvider.get(), mapLayerRepositoryV1Provider.get());
    }
}
