/*
 * Exposes SubscriptionLineRepositoryImpl as SubscriptionLineRepository through a Dagger Factory.
 * get() takes the concrete repository from its provider and passes it through the module method,
 * and the static helper checks that the result is not null. The module itself does no conversion,
 * so the object returned is the one the provider gave.
 */
package de.belsanex.busguide.subscription.di;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideSubscriptionLineRepositoryFactory implements Factory<SubscriptionLineRepository> {
  private final SubscriptionModule module;

  /**
   * This provider supplies the concrete class. The interface type is applied only by the module's
   * pass-through method.
   */
  private final Provider<SubscriptionLineRepositoryImpl> repositoryProvider;

  public SubscriptionModule_ProvideSubscriptionLineRepositoryFactory(SubscriptionModule module, Provider<SubscriptionLineRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SubscriptionModule_ProvideSubscriptionLineRepositoryFactory create(SubscriptionModule module, Provider<SubscriptionLineRepositoryImpl> repositoryProvider) {
    return new SubscriptionModule_ProvideSubscriptionLineRepositoryFactory(module, repositoryProvider);
  }

  public static SubscriptionLineRepository provideSubscriptionLineRepository(SubscriptionModule instance,
      SubscriptionLineRepositoryImpl repository) {
    // The null check here catches a null coming from the implementation's provider, because the
    // module returns its argument unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionLineRepository(repository));
  }

  @Override
  public SubscriptionLineRepository get() {
    // Whether repeated calls share a repository depends entirely on what this provider returns,
    // since nothing is kept here.
    return provideSubscriptionLineRepository(module, repositoryProvider.get());
  }
}
