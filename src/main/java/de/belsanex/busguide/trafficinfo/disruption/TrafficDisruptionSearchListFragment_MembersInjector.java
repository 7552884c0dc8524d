/*
 * Injects three dependencies into a TrafficDisruptionSearchListFragment after the fragment has
 * been created: the disruption presenter, the default error presenter and the fabric presenter.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * inject method, which writes the fragment field directly. Because of that direct write, the
 * fields must be visible to this class. The fragment must not use them before injectMembers has
 * run.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficDisruptionSearchListFragment_MembersInjector implements MembersInjector<TrafficDisruptionSearchListFragment> {

    private final Provider<TrafficDisruptionPresenter> presenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public TrafficDisruptionSearchListFragment_MembersInjector(final Provider<TrafficDisruptionPresenter> objectProvider, final Provider<DefaultErrorPresenter> objectProvider2, final Provider<FabricPresenter> objectProvider3) {
        this.presenterProvider = objectProvider;
        this.errorPresenterProvider = objectProvider2;
        this.fabricProvider = objectProvider3;
    }

    public static MembersInjector<TrafficDisruptionSearchListFragment> create(final Provider<TrafficDisruptionPresenter> objectProvider, final Provider<DefaultErrorPresenter> objectProvider2, final Provider<FabricPresenter> objectProvider3) {
        return new TrafficDisruptionSearchListFragment_MembersInjector(objectProvider, objectProvider2, objectProvider3);
    }

    /**
     * The static inject methods let code set a single field without a provider. Repeating a call
     * replaces the earlier value.
     */
    public static void injectErrorPresenter(final TrafficDisruptionSearchListFragment trafficDisruptionSearchListFragment, final DefaultErrorPresenter presenter) {
        trafficDisruptionSearchListFragment.errorPresenter = presenter;
    }

    public static void injectFabric(final TrafficDisruptionSearchListFragment trafficDisruptionSearchListFragment, final FabricPresenter fabricPresenter) {
        trafficDisruptionSearchListFragment.fabric = fabricPresenter;
    }

    public static void injectPresenter(final TrafficDisruptionSearchListFragment trafficDisruptionSearchListFragment, final TrafficDisruptionPresenter trafficDisruptionPresenter) {
        trafficDisruptionSearchListFragment.presenter = trafficDisruptionPresenter;
    }

    public void injectMembers(final TrafficDisruptionSearchListFragment trafficDisruptionSearchListFragment) {
        // Assignment order is presenter, then error presenter, then fabric. If a provider throws
        // midway, the fields already written keep their values and the rest stay unchanged.
        injectPresenter(trafficDisruptionSearchListFragment, this.presenterProvider.get());
        injectErrorPresenter(trafficDisruptionSearchListFragment, this.errorPresenterProvider.get());
        injectFabric(trafficDisruptionSearchListFragment, this.fabricProvider.get());
    }
}
