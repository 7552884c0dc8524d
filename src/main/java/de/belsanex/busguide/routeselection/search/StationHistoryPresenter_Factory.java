/*
 * Creates StationHistoryPresenter objects. get() pulls the current StationRepository from the
 * provider and passes it to newInstance, which calls the presenter's one-argument constructor.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationHistoryPresenter_Factory implements Factory<StationHistoryPresenter> {
  private final Provider<StationRepository> repositoryProvider;

  public StationHistoryPresenter_Factory(Provider<StationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StationHistoryPresenter_Factory create(Provider<StationRepository> repositoryProvider) {
    return new StationHistoryPresenter_Factory(repositoryProvider);
  }

  public static StationHistoryPresenter newInstance(StationRepository repository) {
    return new StationHistoryPresenter(repository);
  }

  @Override
  public StationHistoryPresenter get() {
    // Nothing is stored between calls, so each get() builds a separate presenter.
    return newInstance(repositoryProvider.get());
  }
}
