/*
 * Supplies SubscriptionLinePresenter instances by taking a SubscriptionLineRepository from the
 * held provider in get() and passing it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.subscription.presenter;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionLineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionLinePresenter_Factory implements Factory<SubscriptionLinePresenter> {
   private final Provider<SubscriptionLineRepository> repositoryProvider;

   public SubscriptionLinePresenter_Factory(Provider<SubscriptionLineRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

  @Override
  public SubscriptionLinePresenter get() {
    // The provider is queried per call, so each get() yields a new presenter, though the
    // repository it receives may be shared if its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionLinePresenter_Factory create(Provider<SubscriptionLineRepository> repositoryProvider) {
    return new SubscriptionLinePresenter_Factory(repositoryProvider);
  }

  public static SubscriptionLinePresenter newInstance(SubscriptionLineRepository repository) {
    return new SubscriptionLinePresenter(repository);
  }
}
