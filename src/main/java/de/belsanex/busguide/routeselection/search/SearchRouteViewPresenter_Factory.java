/*
 * Builds SearchRouteViewPresenter from Android Resources, a TripRepository from the v3 search
 * package and a DeepLinkRepository. The three providers are stored at creation and only queried
 * when get() runs, and each call produces a new presenter through newInstance.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.res.Resources;

import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRouteViewPresenter_Factory implements Factory<SearchRouteViewPresenter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  public SearchRouteViewPresenter_Factory(Provider<Resources> resourcesProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
  }

  @Override
  public SearchRouteViewPresenter get() {
    // The three dependencies are requested in constructor order: resources, trip repository, then
    // deep-link repository. A failure in any of them means no presenter is constructed.
    return newInstance(
        resourcesProvider.get(), tripRepositoryProvider.get(), deepLinkRepositoryProvider.get());
  }

  public static SearchRouteViewPresenter_Factory create(Provider<Resources> resourcesProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider) {
    return new SearchRouteViewPresenter_Factory(resourcesProvider, tripRepositoryProvider,
        deepLinkRepositoryProvider);
  }

  /**
   * The argument order must match the presenter's constructor. Both repositories are distinct
   * types, so a swap here would fail to compile rather than pass silently.
   */
  public static SearchRouteViewPresenter newInstance(Resources resources,
      TripRepository tripRepository, DeepLinkRepository deepLinkRepository) {
    return new SearchRouteViewPresenter(resources, tripRepository, deepLinkRepository);
  }
}
