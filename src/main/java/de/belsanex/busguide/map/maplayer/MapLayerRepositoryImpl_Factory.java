/*
 * Constructs MapLayerRepositoryImpl from a MapLayerApi, a PreferencesRepository and a
 * SchedulerProvider. MapLayerRepositoryImpl is the input type that the repository module factory
 * turns into MapLayerRepository, and MapLayerApi is the type the API module factory outputs. Each
 * get() call resolves all three dependencies at that moment and builds a new repository instance
 * from them.
 */
package de.belsanex.busguide.map.maplayer;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerRepositoryImpl_Factory
        implements Factory<MapLayerRepositoryImpl> {
    private final Provider<MapLayerApi> apiProvider;
    private final Provider<PreferencesRepository> preferencesRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public MapLayerRepositoryImpl_Factory(Provider<MapLayerApi> apiProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.apiProvider = apiProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static MapLayerRepositoryImpl_Factory create(Provider<MapLayerApi> apiProvider,
            Provider<PreferencesRepository> preferencesRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new MapLayerRepositoryImpl_Factory(apiProvider, preferencesRepositoryProvider, schedulerProvider);
    }

    public static MapLayerRepositoryImpl newInstance(MapLayerApi api,
            PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
        return new MapLayerRepositoryImpl(api, preferencesRepository, schedulerProvider);
    }

    @Override
    public MapLayerRepositoryImpl get() {
        // All three providers are queried on each call in constructor order: API, then
        // preferences, then schedulers.
        return newInstance(apiProvider.get(), preferencesRepositoryProvider.get(),
                schedulerProvider.get());
    }
}
