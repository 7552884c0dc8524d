/*
 * Binds DeepLinkRepository through DomainModule. get() takes a DeepLinkRepositoryImpl from its
 * provider and passes it to the module method, and callers receive the interface-typed return
 * value.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory implements Factory<DeepLinkRepository> {
  private final DomainModule module;

  private final Provider<DeepLinkRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory(DomainModule module,
      Provider<DeepLinkRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory create(
      DomainModule module, Provider<DeepLinkRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideDeepLinkRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * Static so that the binding can be computed from an explicit module and an already-built
   * implementation, bypassing the providers.
   */
  public static DeepLinkRepository provideDeepLinkRepository$app_muensterRelease(
      DomainModule instance, DeepLinkRepositoryImpl repository) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkRepository$app_muensterRelease(repository));
  }

  @Override
  public DeepLinkRepository get() {
    // Every call fetches the implementation again and invokes the module again, and this class
    // stores no result.
    return provideDeepLinkRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
