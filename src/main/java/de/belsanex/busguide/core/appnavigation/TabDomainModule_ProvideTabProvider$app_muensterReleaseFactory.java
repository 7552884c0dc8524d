/*
 * Binds TabProvider through TabDomainModule. get() obtains a TabProviderImpl from the held
 * provider and lets the module method turn it into the TabProvider result.
 */
package de.belsanex.busguide.core.appnavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory implements Factory<TabProvider> {
  private final TabDomainModule module;

  /**
   * Supplies the TabProviderImpl argument. It is queried on each get(), not when the factory is
   * created.
   */
  private final Provider<TabProviderImpl> providerProvider;

  public TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory(TabDomainModule module,
      Provider<TabProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory create(
      TabDomainModule module, Provider<TabProviderImpl> providerProvider) {
    return new TabDomainModule_ProvideTabProvider$app_muensterReleaseFactory(module, providerProvider);
  }

  public static TabProvider provideTabProvider$app_muensterRelease(TabDomainModule instance,
      TabProviderImpl provider) {
    // The module method's result is passed through Preconditions.checkNotNullFromProvides, the same as the other
    // module-backed bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideTabProvider$app_muensterRelease(provider));
  }

  @Override
  public TabProvider get() {
    // One module instance serves every call, and each call asks the implementation provider again.
    return provideTabProvider$app_muensterRelease(module, providerProvider.get());
  }
}
