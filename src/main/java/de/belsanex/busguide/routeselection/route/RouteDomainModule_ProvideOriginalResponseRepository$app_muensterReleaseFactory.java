/*
 * Publishes the OriginalResponseRepository interface by taking an OriginalResponseRepositoryImpl
 * from repositoryProvider and passing it to RouteDomainModule's provide method. Whatever that
 * module method returns becomes the result of get().
 */
package de.belsanex.busguide.routeselection.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory implements Factory<OriginalResponseRepository> {
  private final RouteDomainModule module;

  private final Provider<OriginalResponseRepositoryImpl> repositoryProvider;

  public RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory(RouteDomainModule module, Provider<OriginalResponseRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OriginalResponseRepository get() {
    // The provider is asked for an implementation on every call. Whether that is a new object
    // depends on how repositoryProvider was built, not on this class.
    return provideOriginalResponseRepository$app_muensterRelease(module, repositoryProvider.get());
  }

  public static RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory create(RouteDomainModule module, Provider<OriginalResponseRepositoryImpl> repositoryProvider) {
    return new RouteDomainModule_ProvideOriginalResponseRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  public static OriginalResponseRepository provideOriginalResponseRepository$app_muensterRelease(RouteDomainModule instance, OriginalResponseRepositoryImpl repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideOriginalResponseRepository$app_muensterRelease(repository));
  }
}
