/*
 * Fills three fields of a TrafficDisruptionListFragment that already exists: the disruption
 * presenter, the default error presenter and the fabric presenter. injectMembers takes one value
 * from each provider and writes it through the static inject methods, which assign the fields
 * directly. Those fields therefore cannot be private. They stay unset until injectMembers runs, so
 * any fragment code that reads them has to run after injection.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficDisruptionListFragment_MembersInjector implements MembersInjector<TrafficDisruptionListFragment> {

    private final Provider<TrafficDisruptionPresenter> presenterProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public TrafficDisruptionListFragment_MembersInjector(final Provider<TrafficDisruptionPresenter> objectProvider, final Provider<DefaultErrorPresenter> objectProvider2, final Provider<FabricPresenter> objectProvider3) {
        this.presenterProvider = objectProvider;
        this.errorPresenterProvider = objectProvider2;
        this.fabricProvider = objectProvider3;
    }

    public static MembersInjector<TrafficDisruptionListFragment> create(final Provider<TrafficDisruptionPresenter> objectProvider, final Provider<DefaultErrorPresenter> objectProvider2, final Provider<FabricPresenter> objectProvider3) {
        return new TrafficDisruptionListFragment_MembersInjector(objectProvider, objectProvider2, objectProvider3);
    }

    /**
     * Each static inject method sets one field without going through a provider. Calling it a
     * second time overwrites the earlier value.
     */
    public static void injectErrorPresenter(final TrafficDisruptionListFragment trafficDisruptionListFragment, final DefaultErrorPresenter presenter) {
        trafficDisruptionListFragment.errorPresenter = presenter;
    }

    public static void injectFabric(final TrafficDisruptionListFragment trafficDisruptionListFragment, final FabricPresenter fabricPresenter) {
        trafficDisruptionListFragment.fabric = fabricPresenter;
    }

    public static void injectPresenter(final TrafficDisruptionListFragment trafficDisruptionListFragment, final TrafficDisruptionPresenter trafficDisruptionPresenter) {
        trafficDisruptionListFragment.presenter = trafficDisruptionPresenter;
    }

    public void injectMembers(final TrafficDisruptionListFragment trafficDisruptionListFragment) {
        // Fields are set in a fixed order: presenter, then error presenter, then fabric. If a
        // provider throws partway through, the fields already set keep their new values and the
        // remaining fields are left as they were.
        injectPresenter(trafficDisruptionListFragment, this.presenterProvider.get());
        injectErrorPresenter(trafficDisruptionListFragment, this.errorPresenterProvider.get());
        injectFabric(trafficDisruptionListFragment, this.fabricProvider.get());
    }
}
