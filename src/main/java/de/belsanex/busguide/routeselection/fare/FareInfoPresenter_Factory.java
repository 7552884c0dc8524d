/*
 * Builds FareInfoPresenter objects for Dagger, taking the FareCategoryRepository from a provider.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareInfoPresenter_Factory implements Factory<FareInfoPresenter> {
  private final Provider<FareCategoryRepository> repositoryProvider;

  public FareInfoPresenter_Factory(Provider<FareCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FareInfoPresenter get() {
    // The repository is requested anew on every get call, so whether presenters share one
    // repository depends on what that provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static FareInfoPresenter_Factory create(
      Provider<FareCategoryRepository> repositoryProvider) {
    return new FareInfoPresenter_Factory(repositoryProvider);
  }

  public static FareInfoPresenter newInstance(FareCategoryRepository repository) {
    return new FareInfoPresenter(repository);
  }
}
