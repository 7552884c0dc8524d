/*
 * Supplies SubscriptionDetailPresenter instances by taking a SubscriptionRepository from the held
 * provider in get() and passing it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.subscription.presenter;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionDetailPresenter_Factory implements Factory<SubscriptionDetailPresenter> {
   private final Provider<SubscriptionRepository> repositoryProvider;

   public SubscriptionDetailPresenter_Factory(Provider<SubscriptionRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

  @Override
  public SubscriptionDetailPresenter get() {
    // The provider is queried per call, so each get() yields a new presenter, though the
    // repository it receives may be shared if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionDetailPresenter_Factory create(Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionDetailPresenter_Factory(repositoryProvider);
  }

  public static SubscriptionDetailPresenter newInstance(SubscriptionRepository repository) {
    return new SubscriptionDetailPresenter(repository);
  }
}
