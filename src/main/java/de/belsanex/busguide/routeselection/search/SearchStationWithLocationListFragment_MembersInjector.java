/*
 * Injects five collaborators into an existing SearchStationWithLocationListFragment. These are a
 * StationNearbyPresenter from the departure package, a DefaultErrorPresenter, a
 * LocationSettingPresenter, a TripPresenter from v3 search, and an AppNavigator. injectMembers
 * resolves each provider once per call and writes the result straight into the matching fragment
 * field. The static setters carry the same assignments for single-field use.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.appnavigation.AppNavigator;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.LocationSettingPresenter;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationWithLocationListFragment_MembersInjector implements MembersInjector<SearchStationWithLocationListFragment> {
  /**
   * Despite its generic name, this provider supplies the StationNearbyPresenter stored in the
   * fragment's presenter field.
   */
  private final Provider<StationNearbyPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public SearchStationWithLocationListFragment_MembersInjector(
      Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(SearchStationWithLocationListFragment instance) {
    // Fields are filled in a fixed order: presenter, errorPresenter, locationSettingPresenter,
    // tripPresenter, appNavigator. If, say, the fourth provider throws, the first three fields are
    // already set and the last two keep their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this concrete class.
   */
  public static MembersInjector<SearchStationWithLocationListFragment> create(
      Provider<StationNearbyPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new SearchStationWithLocationListFragment_MembersInjector(presenterProvider, errorPresenterProvider, locationSettingPresenterProvider, tripPresenterProvider, appNavigatorProvider);
  }

  /**
   * The setters plainly overwrite the field. Calling injectMembers twice replaces all five
   * references with newly fetched ones.
   */
  public static void injectAppNavigator(SearchStationWithLocationListFragment instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectErrorPresenter(SearchStationWithLocationListFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(SearchStationWithLocationListFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectPresenter(SearchStationWithLocationListFragment instance,
      StationNearbyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTripPresenter(SearchStationWithLocationListFragment instance,
      TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
