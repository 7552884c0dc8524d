/*
 * Supplies a MapLayerApi built from a Retrofit instance by delegating to MapLayerDomainModule,
 * acting as a Dagger Factory. The Retrofit dependency is pulled from its provider only when get()
 * runs, and the module's result is checked for null before it is handed out.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory
        implements Factory<MapLayerApi> {
    private final MapLayerDomainModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory(
            MapLayerDomainModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory create(
            MapLayerDomainModule module, Provider<Retrofit> retrofitProvider) {
        return new MapLayerDomainModule_ProvideMapLayerApi$app_muensterReleaseFactory(module, retrofitProvider);
    }

    /**
     * Static form that needs no factory instance; a null from the module method makes
     * checkNotNullFromProvides throw NullPointerException instead of returning it.
     */
    public static MapLayerApi provideMapLayerApi$app_muensterRelease(MapLayerDomainModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideMapLayerApi$app_muensterRelease(retrofit));
    }

    @Override
    public MapLayerApi get() {
        return provideMapLayerApi$app_muensterRelease(module, retrofitProvider.get());
    }
}
