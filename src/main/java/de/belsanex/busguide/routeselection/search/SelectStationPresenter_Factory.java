/*
 * Builds a SelectStationPresenter by taking a StationRepository from the held provider on each
 * get() and passing it to the presenter's constructor. newInstance does the same for a caller that
 * already holds a repository.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectStationPresenter_Factory implements Factory<SelectStationPresenter> {
  private final Provider<StationRepository> repositoryProvider;

  public SelectStationPresenter_Factory(Provider<StationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SelectStationPresenter_Factory create(Provider<StationRepository> repositoryProvider) {
    return new SelectStationPresenter_Factory(repositoryProvider);
  }

  public static SelectStationPresenter newInstance(StationRepository repository) {
    return new SelectStationPresenter(repository);
  }

  @Override
  public SelectStationPresenter get() {
    // No instance is kept between calls, so every get() yields a new presenter.
    return newInstance(repositoryProvider.get());
  }
}
