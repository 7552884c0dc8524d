/*
 * Creates RouteListPresenter objects for Dagger from two providers, one for a RouteRepository and
 * one for an OriginalResponseRepository. get asks both providers for a value and hands them, in
 * that order, to the static newInstance, which calls the presenter's constructor.
 */
package de.belsanex.busguide.routeselection.list;

import de.belsanex.busguide.routeselection.route.OriginalResponseRepository;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteListPresenter_Factory implements Factory<RouteListPresenter> {
  private final Provider<RouteRepository> repositoryProvider;

  private final Provider<OriginalResponseRepository> originalResponseRepositoryProvider;

  public RouteListPresenter_Factory(Provider<RouteRepository> repositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.originalResponseRepositoryProvider = originalResponseRepositoryProvider;
  }

  @Override
  public RouteListPresenter get() {
    // Arguments are evaluated left to right, so the route repository is obtained before the
    // original response repository; both are fetched afresh on each call.
    return newInstance(repositoryProvider.get(), originalResponseRepositoryProvider.get());
  }

  public static RouteListPresenter_Factory create(Provider<RouteRepository> repositoryProvider,
      Provider<OriginalResponseRepository> originalResponseRepositoryProvider) {
    return new RouteListPresenter_Factory(repositoryProvider, originalResponseRepositoryProvider);
  }

  public static RouteListPresenter newInstance(RouteRepository repository,
      OriginalResponseRepository originalResponseRepository) {
    return new RouteListPresenter(repository, originalResponseRepository);
  }
}
