/*
 * Builds a DeparturePresenter for Dagger. The factory holds a provider of DepartureRepository, and
 * each get() call asks that provider for a repository and passes it to a new presenter, so every
 * call returns a newly constructed presenter.
 */
package de.belsanex.busguide.departure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeparturePresenter_Factory implements Factory<DeparturePresenter> {
  private final Provider<DepartureRepository> repositoryProvider;

  public DeparturePresenter_Factory(Provider<DepartureRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeparturePresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeparturePresenter_Factory create(Provider<DepartureRepository> repositoryProvider) {
    return new DeparturePresenter_Factory(repositoryProvider);
  }

  public static DeparturePresenter newInstance(DepartureRepository repository) {
    return new DeparturePresenter(repository);
  }
}
