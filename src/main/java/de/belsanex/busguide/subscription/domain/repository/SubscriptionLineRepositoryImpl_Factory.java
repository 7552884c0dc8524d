/*
 * Builds SubscriptionLineRepositoryImpl objects for dependency injection by pairing three
 * providers, for the subscription API, the subscription repository and the scheduler provider,
 * with a static newInstance call. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create and the public constructor both build the
 * factory from the same three providers.
 */
package de.belsanex.busguide.subscription.domain.repository;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionLineRepositoryImpl_Factory implements Factory<SubscriptionLineRepositoryImpl> {
   private final Provider<SubscriptionApi> apiProvider;

   private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

   private final Provider<SchedulerProvider> schedulerProvider;

   public SubscriptionLineRepositoryImpl_Factory(Provider<SubscriptionApi> apiProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.apiProvider = apiProvider;
      this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public SubscriptionLineRepositoryImpl get() {
      // Each provider is asked for a value on every call, so whether repeated calls share
      // collaborators depends on how those providers are scoped.
      return newInstance(apiProvider.get(), subscriptionRepositoryProvider.get(), schedulerProvider.get());
   }

   public static SubscriptionLineRepositoryImpl_Factory create(Provider<SubscriptionApi> apiProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      return new SubscriptionLineRepositoryImpl_Factory(apiProvider, subscriptionRepositoryProvider, schedulerProvider);
   }

   /**
    * Callable directly with ready values, skipping the providers; no null checks happen here.
    */
   public static SubscriptionLineRepositoryImpl newInstance(SubscriptionApi api, SubscriptionRepository repository, SchedulerProvider provider) {
      return new SubscriptionLineRepositoryImpl(api, repository, provider);
   }
}
