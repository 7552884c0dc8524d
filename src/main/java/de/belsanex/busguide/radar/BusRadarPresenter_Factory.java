package de.belsanex.busguide.radar;

import inject.internal.b_2;

import j.a.a;

/**
 * Creates a BusRadarPresenter around the BusRadarRepository interface. The binding chosen by the
 * module decides which implementation is used.
 */
public final class BusRadarPresenter_Factory implements b_2<BusRadarPresenter> {
  private final a<BusRadarRepository> repositoryProvider;

  public BusRadarPresenter_Factory(a<BusRadarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static BusRadarPresenter_Factory create(
      a<BusRadarRepository> repositoryProvider) {
    return new BusRadarPresenter_Factory(repositoryProvider);
  }

  /**
   * Direct construction with no provider.
   */
  public static BusRadarPresenter newInstance(BusRadarRepository repository) {
    return new BusRadarPresenter(repository);
  }
}
