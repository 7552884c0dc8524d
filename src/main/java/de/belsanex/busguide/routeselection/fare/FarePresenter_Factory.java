/*
 * Builds FarePresenter objects for Dagger from a FareCategoryRepository provider, calling the
 * provider on each get.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FarePresenter_Factory implements Factory<FarePresenter> {
  private final Provider<FareCategoryRepository> repositoryProvider;

  public FarePresenter_Factory(Provider<FareCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FarePresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static FarePresenter_Factory create(Provider<FareCategoryRepository> repositoryProvider) {
    return new FarePresenter_Factory(repositoryProvider);
  }

  /**
   * Needs no factory object, so code that already holds a repository can build a presenter
   * directly; get also routes through this method.
   */
  public static FarePresenter newInstance(FareCategoryRepository repository) {
    return new FarePresenter(repository);
  }
}
