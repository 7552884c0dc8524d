/*
 * Wraps FareModule's provideFareCategoryRepository$app_muensterRelease method as a Dagger Factory
 * for the FareCategoryRepository interface. On each get it asks its provider for a
 * FareCategoryRepositoryImpl, passes it to that method on the held module, and rejects a null
 * result.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory implements Factory<FareCategoryRepository> {
  private final FareModule module;
  private final Provider<FareCategoryRepositoryImpl> repositoryProvider;

  public FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory(FareModule module,
      Provider<FareCategoryRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FareCategoryRepository get() {
    return provideFareCategoryRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory create(
      FareModule module, Provider<FareCategoryRepositoryImpl> repositoryProvider) {
    return new FareModule_ProvideFareCategoryRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static FareCategoryRepository provideFareCategoryRepository$app_muensterRelease(
      FareModule instance, FareCategoryRepositoryImpl repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here, when the binding is requested, rather than later in a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFareCategoryRepository$app_muensterRelease(repository));
  }
}
