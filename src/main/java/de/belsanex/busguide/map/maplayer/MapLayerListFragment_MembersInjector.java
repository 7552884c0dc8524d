/*
 * Fills the presenter and errorPresenter fields of an existing MapLayerListFragment instead of
 * passing them to a constructor. injectMembers fetches one instance from each provider at the
 * moment it is called and assigns it straight to the field, so both fields must stay visible to
 * this package.
 */
package de.belsanex.busguide.map.maplayer;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapLayerListFragment_MembersInjector implements MembersInjector<MapLayerListFragment> {
    private final Provider<MapLayerPresenter> presenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public MapLayerListFragment_MembersInjector(
            Provider<MapLayerPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<MapLayerListFragment> create(
            Provider<MapLayerPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new MapLayerListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
    }

    /**
     * Assigns the field with no null check; passing null leaves the fragment with a null
     * errorPresenter.
     */
    public static void injectErrorPresenter(MapLayerListFragment instance,
            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(MapLayerListFragment instance, MapLayerPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(MapLayerListFragment instance) {
        // The presenter is assigned before the error presenter, and each provider is queried once
        // per injectMembers call.
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }
}
