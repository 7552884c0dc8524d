/*
 * Creates a MapViewExtension that holds an Android Context plus both map layer repositories,
 * MapLayerRepository and MapLayerRepositoryV1. The factory keeps only providers; each get()
 * queries all three in turn and passes the results to a new MapViewExtension. Which Context the
 * extension holds therefore depends on what the Context provider returns at that moment.
 */
package de.belsanex.busguide.map.maplayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewExtension_Factory implements Factory<MapViewExtension> {
    private final Provider<Context> contextProvider;
    private final Provider<MapLayerRepository> mapLayerRepositoryProvider;
    private final Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider;

    public MapViewExtension_Factory(Provider<Context> contextProvider,
            Provider<MapLayerRepository> mapLayerRepositoryProvider,
            Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
        this.contextProvider = contextProvider;
        this.mapLayerRepositoryProvider = mapLayerRepositoryProvider;
        this.mapLayerRepositoryV1Provider = mapLayerRepositoryV1Provider;
    }

    public static MapViewExtension_Factory create(Provider<Context> contextProvider,
            Provider<MapLayerRepository> mapLayerRepositoryProvider,
            Provider<MapLayerRepositoryV1> mapLayerRepositoryV1Provider) {
        return new MapViewExtension_Factory(contextProvider, mapLayerRepositoryProvider,
                mapLayerRepositoryV1Provider);
    }

    /**
     * Parameters follow the MapViewExtension constructor order: context, then the plain
     * repository, then the V1 repository.
     */
    public static MapViewExtension newInstance(Context context, MapLayerRepository mapLayerRepository,
            MapLayerRepositoryV1 mapLayerRepositoryV1) {
        return new MapViewExtension(context, mapLayerRepository, mapLayerRepositoryV1);
    }

    @Override
    public MapViewExtension get() {
        return newInstance(contextProvider.get(), mapLayerRepositoryProvider.get(),
                mapLayerRepositoryV1Provider.get());
    }
}
