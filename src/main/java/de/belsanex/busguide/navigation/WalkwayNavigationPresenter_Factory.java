/*
 * Creates WalkwayNavigationPresenter objects from an A2bRepository. get pulls a repository from
 * the stored Provider and builds a new presenter on each call, with no caching. The static
 * newInstance takes the repository directly, and create wraps a Provider in a factory.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.routeselection.a2b.A2bRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayNavigationPresenter_Factory implements Factory<WalkwayNavigationPresenter> {
  private final Provider<A2bRepository> repositoryProvider;

  public WalkwayNavigationPresenter_Factory(Provider<A2bRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WalkwayNavigationPresenter_Factory create(Provider<A2bRepository> repositoryProvider) {
    return new WalkwayNavigationPresenter_Factory(repositoryProvider);
  }

  public static WalkwayNavigationPresenter newInstance(A2bRepository repository) {
    return new WalkwayNavigationPresenter(repository);
  }

  @Override
  public WalkwayNavigationPresenter get() {
    return newInstance(repositoryProvider.get());
  }
}
