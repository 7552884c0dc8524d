/*
 * Supplies the MapLayerRepository binding by passing a MapLayerRepositoryImpl to
 * MapLayerDomainModule and returning what the module gives back, typed as the interface. get()
 * resolves the implementation from its provider on each call, so the implementation's own
 * dependencies are obtained then, not when this factory is constructed.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory
        implements Factory<MapLayerRepository> {
    private final MapLayerDomainModule module;
    private final Provider<MapLayerRepositoryImpl> repositoryProvider;

    public MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory(
            MapLayerDomainModule module, Provider<MapLayerRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory create(
            MapLayerDomainModule module, Provider<MapLayerRepositoryImpl> repositoryProvider) {
        return new MapLayerDomainModule_ProvideMapLayerRepository$app_muensterReleaseFactory(module,
                repositoryProvider);
    }

    public static MapLayerRepository provideMapLayerRepository$app_muensterRelease(MapLayerDomainModule module,
            MapLayerRepositoryImpl repository) {
        // The module result must be non-null; checkNotNullFromProvides throws NullPointerException
        // otherwise, so a module change that can return null fails here at injection time.
        return Preconditions.checkNotNullFromProvides(module.provideMapLayerRepository$app_muensterRelease(repository));
    }

    @Override
    public MapLayerRepository get() {
        return provideMapLayerRepository$app_muensterRelease(module, repositoryProvider.get());
    }
}
