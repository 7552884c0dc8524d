/*
 * Puts SubscriptionModule.provideSubscriptionApi behind a Dagger Factory. get() resolves the
 * Retrofit provider and calls the module through the static helper. That helper rejects a null
 * result, so a missing API shows up as soon as it is requested.
 */
package de.belsanex.busguide.subscription.di;

import de.belsanex.busguide.subscription.domain.webservice.SubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubscriptionModule_ProvideSubscriptionApiFactory implements Factory<SubscriptionApi> {
  private final SubscriptionModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubscriptionModule_ProvideSubscriptionApiFactory(SubscriptionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SubscriptionModule_ProvideSubscriptionApiFactory create(SubscriptionModule module, Provider<Retrofit> retrofitProvider) {
    return new SubscriptionModule_ProvideSubscriptionApiFactory(module, retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionApi(SubscriptionModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi(retrofit));
  }

  @Override
  public SubscriptionApi get() {
    // Every call goes back to retrofit.create, because this factory stores no result between
    // calls.
    return provideSubscriptionApi(module, retrofitProvider.get());
  }
}
