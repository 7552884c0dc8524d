/*
 * Exposes the BottomNavigationViewRepository binding by delegating to TabDomainModule. get()
 * resolves the implementation provider and passes that object to the module's provide method,
 * whose return value becomes the interface-typed result.
 */
package de.belsanex.busguide.core.appnavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory implements Factory<BottomNavigationViewRepository> {
  /**
   * The module instance is fixed at construction and reused for every call, so any state it holds
   * is shared across all results of this factory.
   */
  private final TabDomainModule module;

  private final Provider<BottomNavigationViewRepositoryImpl> repositoryProvider;

  public TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory(
      TabDomainModule module, Provider<BottomNavigationViewRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory create(
      TabDomainModule module, Provider<BottomNavigationViewRepositoryImpl> repositoryProvider) {
    return new TabDomainModule_ProvideBottomNavigationViewRepository$app_muensterReleaseFactory(module, repositoryProvider);
  }

  /**
   * Static so that the binding can be computed from an explicit module and implementation without
   * a factory instance.
   */
  public static BottomNavigationViewRepository provideBottomNavigationViewRepository$app_muensterRelease(
      TabDomainModule instance, BottomNavigationViewRepositoryImpl repository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so the binding
    // rejects a null here.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomNavigationViewRepository$app_muensterRelease(repository));
  }

  @Override
  public BottomNavigationViewRepository get() {
    return provideBottomNavigationViewRepository$app_muensterRelease(module, repositoryProvider.get());
  }
}
