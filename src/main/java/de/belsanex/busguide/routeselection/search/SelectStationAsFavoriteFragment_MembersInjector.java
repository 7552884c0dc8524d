/*
 * Injects a StationHistoryPresenter and an AppNavigator into an existing
 * SelectStationAsFavoriteFragment. injectMembers asks each provider once per call, assigns the
 * history presenter first and the navigator second, and writes both straight into package-visible
 * fragment fields.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.appnavigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStationAsFavoriteFragment_MembersInjector implements MembersInjector<SelectStationAsFavoriteFragment> {
  private final Provider<StationHistoryPresenter> stationHistoryPresenterProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  public SelectStationAsFavoriteFragment_MembersInjector(
      Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.stationHistoryPresenterProvider = stationHistoryPresenterProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(SelectStationAsFavoriteFragment instance) {
    injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
    // The navigator is fetched only after the history presenter has been assigned. If
    // appNavigatorProvider.get() throws, the fragment keeps the new presenter but no fresh
    // navigator.
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  public static MembersInjector<SelectStationAsFavoriteFragment> create(
      Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    return new SelectStationAsFavoriteFragment_MembersInjector(stationHistoryPresenterProvider, appNavigatorProvider);
  }

  /**
   * Static setter that lets tests or other injectors supply an AppNavigator without building the
   * providers.
   */
  public static void injectAppNavigator(SelectStationAsFavoriteFragment instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectStationHistoryPresenter(SelectStationAsFavoriteFragment instance,
      StationHistoryPresenter stationHistoryPresenter) {
    instance.stationHistoryPresenter = stationHistoryPresenter;
  }
}
