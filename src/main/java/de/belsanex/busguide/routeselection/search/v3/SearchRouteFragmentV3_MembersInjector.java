/*
 * Injects a SearchRouteFragmentV3 with its TripPresenter and FabricPresenter. injectMembers reads
 * one object from each stored provider per call and writes them into the fragment's presenter and
 * fabric fields through the static setters, presenter first.
 */
package de.belsanex.busguide.routeselection.search.v3;

import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRouteFragmentV3_MembersInjector implements MembersInjector<SearchRouteFragmentV3> {
  private final Provider<TripPresenter> presenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public SearchRouteFragmentV3_MembersInjector(Provider<TripPresenter> presenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<SearchRouteFragmentV3> create(Provider<TripPresenter> presenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new SearchRouteFragmentV3_MembersInjector(presenterProvider, fabricProvider);
  }

  public static void injectFabric(SearchRouteFragmentV3 instance, FabricPresenter fabric) {
    // Writes the field directly, so the fragment must expose it to this package, and no null check
    // is made.
    instance.fabric = fabric;
  }

  public static void injectPresenter(SearchRouteFragmentV3 instance, TripPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SearchRouteFragmentV3 instance) {
    // Calling this again overwrites both fields with whatever the providers return next.
    injectPresenter(instance, presenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
