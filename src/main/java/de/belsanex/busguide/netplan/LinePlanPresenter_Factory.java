/*
 * Builds LinePlanPresenter for Dagger from one LinePlanRepository provider. get() resolves the
 * repository on each call and passes it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.netplan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinePlanPresenter_Factory implements Factory<LinePlanPresenter> {
  private final Provider<LinePlanRepository> repositoryProvider;

  public LinePlanPresenter_Factory(Provider<LinePlanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinePlanPresenter get() {
    // The repository is resolved anew on every get(), so whether presenters share it depends on
    // its provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static LinePlanPresenter_Factory create(
      Provider<LinePlanRepository> repositoryProvider) {
    return new LinePlanPresenter_Factory(repositoryProvider);
  }

  public static LinePlanPresenter newInstance(LinePlanRepository repository) {
    return new LinePlanPresenter(repository);
  }
}
