/*
 * Fills the fabric and presenter fields of an already-constructed SearchRouteFragment.
 * injectMembers fetches one object from each provider and assigns it directly, so those fields
 * must be visible from this package and not private.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRouteFragment_MembersInjector implements MembersInjector<SearchRouteFragment> {
  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<SearchRouteViewPresenter> presenterProvider;

  public SearchRouteFragment_MembersInjector(Provider<FabricPresenter> fabricProvider,
      Provider<SearchRouteViewPresenter> presenterProvider) {
    this.fabricProvider = fabricProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchRouteFragment instance) {
    // fabric is assigned before presenter. If presenterProvider.get() throws, the fragment keeps
    // the new fabric but no presenter.
    injectFabric(instance, fabricProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SearchRouteFragment> create(Provider<FabricPresenter> fabricProvider,
      Provider<SearchRouteViewPresenter> presenterProvider) {
    return new SearchRouteFragment_MembersInjector(fabricProvider, presenterProvider);
  }

  /**
   * Static setters let a single field be injected without building the whole injector, for example
   * with a hand-made FabricPresenter.
   */
  public static void injectFabric(SearchRouteFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectPresenter(SearchRouteFragment instance,
      SearchRouteViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
