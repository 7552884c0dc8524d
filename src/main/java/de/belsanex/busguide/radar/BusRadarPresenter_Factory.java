/*
 * Builds BusRadarPresenter from one BusRadarRepository provider, resolving it in get() and
 * constructing the presenter through newInstance.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRadarPresenter_Factory implements Factory<BusRadarPresenter> {
  private final Provider<BusRadarRepository> repositoryProvider;

  public BusRadarPresenter_Factory(Provider<BusRadarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarPresenter get() {
    // The repository is fetched on every call, so whether presenters share it depends on how its
    // provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static BusRadarPresenter_Factory create(
      Provider<BusRadarRepository> repositoryProvider) {
    return new BusRadarPresenter_Factory(repositoryProvider);
  }

  public static BusRadarPresenter newInstance(BusRadarRepository repository) {
    return new BusRadarPresenter(repository);
  }
}
