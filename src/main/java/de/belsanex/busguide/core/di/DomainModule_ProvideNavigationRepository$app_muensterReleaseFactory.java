/*
 * Binds NavigationRepository via DomainModule. get() resolves a NavigationRepositoryImpl from its
 * provider and passes it to the module's provide method, whose result is returned as the interface
 * type.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.navigation.NavigationRepository;
import de.belsanex.busguide.navigation.NavigationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory implements Factory<NavigationRepository> {
  private final DomainModule module;

  /**
   * Resolved lazily inside get(), so building this factory does not build the implementation.
   */
  private final Provider<NavigationRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory(DomainModule module,
      Provider<NavigationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory create(
      DomainModule module, Provider<NavigationRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideNavigationRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * Lets a caller that already holds the module and the implementation compute the binding
   * directly.
   */
  public static NavigationRepository provideNavigationRepository$app_muensterRelease(
      DomainModule instance, NavigationRepositoryImpl repository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationRepository$app_muensterRelease(repository));
  }

  @Override
  public NavigationRepository get() {
    // Each call resolves the provider and invokes the module again.
    return provideNavigationRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
