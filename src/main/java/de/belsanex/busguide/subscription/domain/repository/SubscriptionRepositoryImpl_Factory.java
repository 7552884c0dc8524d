/*
 * Builds SubscriptionRepositoryImpl objects for dependency injection from four providers: the
 * subscription API, an FcmTokenGenerator, the preferences repository and the scheduler provider.
 * get() reads each provider once per call, in that order, and forwards the values to newInstance,
 * which simply invokes the constructor. The factory is built through create or its constructor,
 * and it holds nothing besides those four providers.
 */
package de.belsanex.busguide.subscription.domain.repository;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.setting.app.push.FcmTokenGenerator;
import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
   private final Provider<SubscriptionApi> apiProvider;

   private final Provider<FcmTokenGenerator> fcmTokenGeneratorProvider;

   private final Provider<PreferencesRepository> preferencesRepositoryProvider;

   private final Provider<SchedulerProvider> schedulerProvider;

   public SubscriptionRepositoryImpl_Factory(Provider<SubscriptionApi> apiProvider, Provider<FcmTokenGenerator> fcmTokenGeneratorProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.apiProvider = apiProvider;
      this.fcmTokenGeneratorProvider = fcmTokenGeneratorProvider;
      this.preferencesRepositoryProvider = preferencesRepositoryProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public SubscriptionRepositoryImpl get() {
      // Every call goes back to all four providers, so a new SubscriptionRepositoryImpl is built
      // each time; any sharing must come from the providers themselves.
      return newInstance(apiProvider.get(), fcmTokenGeneratorProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
   }

   public static SubscriptionRepositoryImpl_Factory create(Provider<SubscriptionApi> apiProvider, Provider<FcmTokenGenerator> fcmTokenGeneratorProvider, Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
      return new SubscriptionRepositoryImpl_Factory(apiProvider, fcmTokenGeneratorProvider, preferencesRepositoryProvider, schedulerProvider);
   }

   /**
    * Arguments pass straight through in constructor order without null checks, unlike the module
    * factories below that wrap results in Preconditions.
    */
   public static SubscriptionRepositoryImpl newInstance(SubscriptionApi api, FcmTokenGenerator generator, PreferencesRepository repository, SchedulerProvider provider) {
      return new SubscriptionRepositoryImpl(api, generator, repository, provider);
   }
}
