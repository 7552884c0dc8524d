/*
 * Sets the trip presenter, the FabricPresenter and the route repository on a
 * SelectTripDateFragment. The constructor only stores the three providers, and nothing is fetched
 * until injectMembers runs. injectMembers asks each provider once and assigns the results through
 * the static per-field setters, in the order trip presenter, fabric, route repository. The setters
 * are public and static, so a single field can be assigned without building the injector.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTripDateFragment_MembersInjector implements MembersInjector<SelectTripDateFragment> {
  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  public SelectTripDateFragment_MembersInjector(Provider<TripPresenter> tripPresenterProvider,
      Provider<FabricPresenter> fabricProvider, Provider<RouteRepository> routeRepositoryProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
    this.fabricProvider = fabricProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  public static MembersInjector<SelectTripDateFragment> create(Provider<TripPresenter> tripPresenterProvider,
      Provider<FabricPresenter> fabricProvider, Provider<RouteRepository> routeRepositoryProvider) {
    return new SelectTripDateFragment_MembersInjector(tripPresenterProvider, fabricProvider, routeRepositoryProvider);
  }

  public static void injectFabric(SelectTripDateFragment instance, FabricPresenter fabric) {
    // A plain field assignment with no null check; the fragment's field must be reachable from
    // this package.
    instance.fabric = fabric;
  }

  public static void injectRouteRepository(SelectTripDateFragment instance,
      RouteRepository routeRepository) {
    instance.routeRepository = routeRepository;
  }

  public static void injectTripPresenter(SelectTripDateFragment instance,
      TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  @Override
  public void injectMembers(SelectTripDateFragment instance) {
    // Each provider is asked exactly once per call, so a provider that builds a new object per
    // request gives the fragment fresh objects every time it is injected.
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectRouteRepository(instance, routeRepositoryProvider.get());
  }
}
