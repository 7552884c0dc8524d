/*
 * Creates BusServicePresenter objects from a BusRepository and a FabricPresenter. The factory
 * holds the two providers until get(), which resolves both and passes them to newInstance. Each
 * get() therefore builds a separate presenter, while newInstance lets callers supply both
 * dependencies themselves.
 */
package de.belsanex.busguide.busaccess;

import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusServicePresenter_Factory implements Factory<BusServicePresenter> {
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<FabricPresenter> fabricPresenterProvider;

  public BusServicePresenter_Factory(Provider<BusRepository> repositoryProvider,
      Provider<FabricPresenter> fabricPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fabricPresenterProvider = fabricPresenterProvider;
  }

  public static BusServicePresenter_Factory create(Provider<BusRepository> repositoryProvider,
      Provider<FabricPresenter> fabricPresenterProvider) {
    return new BusServicePresenter_Factory(repositoryProvider, fabricPresenterProvider);
  }

  public static BusServicePresenter newInstance(BusRepository repository,
      FabricPresenter fabricPresenter) {
    return new BusServicePresenter(repository, fabricPresenter);
  }

  /**
   * The repository is resolved before the fabric presenter, and if either provider throws, no
   * presenter is created.
   */
  @Override public BusServicePresenter get() {
    return newInstance(repositoryProvider.get(), fabricPresenterProvider.get());
  }
}
