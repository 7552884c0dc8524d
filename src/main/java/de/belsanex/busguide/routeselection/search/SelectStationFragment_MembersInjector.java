/*
 * Fills the trip presenter, station presenter and navigator fields of a SelectStationFragment from
 * Dagger providers. The constructor only stores the three providers. injectMembers pulls one value
 * from each provider per call, in a fixed order (trip presenter, station presenter, then
 * navigator), and writes each into the fragment through a static per-field method. Other code can
 * also call those static methods to set a single field.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStationFragment_MembersInjector implements MembersInjector<SelectStationFragment> {
  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<SelectStationPresenter> stationPresenterProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public SelectStationFragment_MembersInjector(Provider<TripPresenter> tripPresenterProvider,
      Provider<SelectStationPresenter> stationPresenterProvider, Provider<AppNavigator> appNavigatorProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
    this.stationPresenterProvider = stationPresenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Only wraps the constructor and does no caching, so each call returns a new injector over the
   * same providers.
   */
  public static MembersInjector<SelectStationFragment> create(Provider<TripPresenter> tripPresenterProvider,
      Provider<SelectStationPresenter> stationPresenterProvider, Provider<AppNavigator> appNavigatorProvider) {
    return new SelectStationFragment_MembersInjector(tripPresenterProvider, stationPresenterProvider, appNavigatorProvider);
  }

  public static void injectAppNavigator(SelectStationFragment instance, AppNavigator appNavigator) {
    // Assigns the field directly, so the fragment's field must be visible from this package, and a
    // null argument is stored as is.
    instance.appNavigator = appNavigator;
  }

  public static void injectStationPresenter(SelectStationFragment instance,
      SelectStationPresenter stationPresenter) {
    instance.stationPresenter = stationPresenter;
  }

  public static void injectTripPresenter(SelectStationFragment instance,
      TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }

  @Override
  public void injectMembers(SelectStationFragment instance) {
    // Nothing received here is cached, so calling injectMembers again overwrites all three fields
    // with whatever the providers return next.
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectStationPresenter(instance, stationPresenterProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }
}
