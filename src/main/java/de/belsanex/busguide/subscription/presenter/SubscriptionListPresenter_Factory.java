/*
 * Supplies SubscriptionListPresenter instances by taking a SubscriptionRepository from the held
 * provider in get() and passing it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.subscription.presenter;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionListPresenter_Factory implements Factory<SubscriptionListPresenter> {
   private final Provider<SubscriptionRepository> repositoryProvider;

   public SubscriptionListPresenter_Factory(Provider<SubscriptionRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

  @Override
  public SubscriptionListPresenter get() {
    // The provider is queried per call, so each get() yields a new presenter, though the
    // repository may be shared if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionListPresenter_Factory create(Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionListPresenter_Factory(repositoryProvider);
  }

  public static SubscriptionListPresenter newInstance(SubscriptionRepository repository) {
    return new SubscriptionListPresenter(repository);
  }
}
