/*
 * Binds MapLayerRepositoryV1 the same way the non-V1 repository is bound. A
 * MapLayerRepositoryV1Impl is obtained from its provider inside get() and passed through
 * MapLayerDomainModule, and the module's return value becomes the injected repository.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory
        implements Factory<MapLayerRepositoryV1> {
    private final MapLayerDomainModule module;
    private final Provider<MapLayerRepositoryV1Impl> repositoryProvider;

    public MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory(
            MapLayerDomainModule module, Provider<MapLayerRepositoryV1Impl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory create(
            MapLayerDomainModule module, Provider<MapLayerRepositoryV1Impl> repositoryProvider) {
        return new MapLayerDomainModule_ProvideMapLayerRepositoryV1$app_muensterReleaseFactory(module,
                repositoryProvider);
    }

    /**
     * Callers that already hold the implementation can use this static path directly; it skips the
     * provider but keeps the non-null check, which throws NullPointerException if the module
     * returns null.
     */
    public static MapLayerRepositoryV1 provideMapLayerRepositoryV1$app_muensterRelease(MapLayerDomainModule module,
            MapLayerRepositoryV1Impl repository) {
        return Preconditions.checkNotNullFromProvides(module.provideMapLayerRepositoryV1$app_muensterRelease(repository));
    }

    @Override
    public MapLayerRepositoryV1 get() {
        return provideMapLayerRepositoryV1$app_muensterRelease(module, repositoryProvider.get());
    }
}
