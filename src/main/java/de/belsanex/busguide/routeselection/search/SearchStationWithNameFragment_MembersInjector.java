/*
 * Injects a TripPresenter, a SearchStationPresenter and a DefaultErrorPresenter into an existing
 * SearchStationWithNameFragment. injectMembers fetches each dependency from its provider and
 * assigns it to the same-named fragment field. The fragment therefore receives the station-search
 * presenter that SearchStationPresenter_Factory can build, alongside the shared trip and error
 * presenters.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationWithNameFragment_MembersInjector implements MembersInjector<SearchStationWithNameFragment> {
  private final Provider<TripPresenter> tripPresenterProvider;

  private final Provider<SearchStationPresenter> searchStationPresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public SearchStationWithNameFragment_MembersInjector(
      Provider<TripPresenter> tripPresenterProvider,
      Provider<SearchStationPresenter> searchStationPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.tripPresenterProvider = tripPresenterProvider;
    this.searchStationPresenterProvider = searchStationPresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  @Override
  public void injectMembers(SearchStationWithNameFragment instance) {
    // The order is trip presenter, then search-station presenter, then error presenter. A throwing
    // provider stops the sequence, leaving later fields untouched.
    injectTripPresenter(instance, tripPresenterProvider.get());
    injectSearchStationPresenter(instance, searchStationPresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static MembersInjector<SearchStationWithNameFragment> create(
      Provider<TripPresenter> tripPresenterProvider,
      Provider<SearchStationPresenter> searchStationPresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new SearchStationWithNameFragment_MembersInjector(tripPresenterProvider, searchStationPresenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(SearchStationWithNameFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  /**
   * Direct assignment with no null check, so passing null here leaves the fragment field null.
   */
  public static void injectSearchStationPresenter(SearchStationWithNameFragment instance,
      SearchStationPresenter searchStationPresenter) {
    instance.searchStationPresenter = searchStationPresenter;
  }

  public static void injectTripPresenter(SearchStationWithNameFragment instance,
      TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
