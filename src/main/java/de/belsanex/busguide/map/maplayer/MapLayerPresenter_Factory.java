/*
 * Creates a MapLayerPresenter from a MapLayerRepository. get() asks the repository provider for an
 * instance and constructs a new presenter on every call, so this factory itself keeps no
 * presenter.
 */
package de.belsanex.busguide.map.maplayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLayerPresenter_Factory implements Factory<MapLayerPresenter> {
    private final Provider<MapLayerRepository> repositoryProvider;

    public MapLayerPresenter_Factory(Provider<MapLayerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MapLayerPresenter_Factory create(Provider<MapLayerRepository> repositoryProvider) {
        return new MapLayerPresenter_Factory(repositoryProvider);
    }

    public static MapLayerPresenter newInstance(MapLayerRepository repository) {
        return new MapLayerPresenter(repository);
    }

    @Override
    public MapLayerPresenter get() {
        return newInstance(repositoryProvider.get());
    }
}
