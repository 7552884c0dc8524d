/*
 * Exposes SubscriptionRepositoryImpl as SubscriptionRepository through a Dagger Factory. get()
 * asks the provider for the concrete repository and routes it through the module's pass-through
 * method. The static helper then checks that the result is not null before returning it.
 */
package de.belsanex.busguide.subscription.di;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;
import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final SubscriptionModule module;

  /**
   * This provider supplies the implementation class, and the module returns whatever it gives.
   */
  private final Provider<SubscriptionRepositoryImpl> repositoryProvider;

  public SubscriptionModule_ProvideSubscriptionRepositoryFactory(SubscriptionModule module, Provider<SubscriptionRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SubscriptionModule_ProvideSubscriptionRepositoryFactory create(SubscriptionModule module, Provider<SubscriptionRepositoryImpl> repositoryProvider) {
    return new SubscriptionModule_ProvideSubscriptionRepositoryFactory(module, repositoryProvider);
  }

  public static SubscriptionRepository provideSubscriptionRepository(SubscriptionModule instance,
      SubscriptionRepositoryImpl repository) {
    // A null from the provider reaches this check unchanged and causes a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRepository(repository));
  }

  @Override
  public SubscriptionRepository get() {
    // The provider is asked on each call, and the factory stores nothing between calls.
    return provideSubscriptionRepository(module, repositoryProvider.get());
  }
}
