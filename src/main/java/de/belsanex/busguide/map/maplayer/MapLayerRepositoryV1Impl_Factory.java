/*
 * Constructs MapLayerRepositoryV1Impl from Android Resources and a PreferencesRepository; unlike
 * the non-V1 implementation it takes no API or scheduler. MapLayerRepositoryV1Impl is the input
 * type of the V1 module factory, which exposes it as MapLayerRepositoryV1. Each get() resolves
 * both providers and builds a new instance.
 */
package de.belsanex.busguide.map.maplayer;

import android.content.res.Resources;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerRepositoryV1Impl_Factory
        implements Factory<MapLayerRepositoryV1Impl> {
    private final Provider<Resources> resourcesProvider;
    private final Provider<PreferencesRepository> preferencesRepositoryProvider;

    public MapLayerRepositoryV1Impl_Factory(Provider<Resources> resourcesProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        this.resourcesProvider = resourcesProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    public static MapLayerRepositoryV1Impl_Factory create(Provider<Resources> resourcesProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider) {
        return new MapLayerRepositoryV1Impl_Factory(resourcesProvider, preferencesRepositoryProvider);
    }

    /**
     * Static entry point for building the implementation when its dependencies are already in
     * hand, bypassing the providers.
     */
    public static MapLayerRepositoryV1Impl newInstance(Resources resources,
            PreferencesRepository preferencesRepository) {
        return new MapLayerRepositoryV1Impl(resources, preferencesRepository);
    }

    @Override
    public MapLayerRepositoryV1Impl get() {
        return newInstance(resourcesProvider.get(), preferencesRepositoryProvider.get());
    }
}
