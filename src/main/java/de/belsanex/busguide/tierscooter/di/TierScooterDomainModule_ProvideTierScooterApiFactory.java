/*
 * Exposes TierScooterDomainModule's provideTierScooterApi method as a factory: get() takes a
 * Retrofit from the provider and calls the module through the static provideTierScooterApi, which
 * rejects a null result. The module instance is fixed at construction, so every call uses the same
 * module.
 */
package de.belsanex.busguide.tierscooter.di;

import de.belsanex.busguide.tierscooter.domain.webservice.TierScooterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TierScooterDomainModule_ProvideTierScooterApiFactory implements Factory<TierScooterApi> {
  private final TierScooterDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TierScooterDomainModule_ProvideTierScooterApiFactory(TierScooterDomainModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

  @Override
  public TierScooterApi get() {
    return provideTierScooterApi(module, retrofitProvider.get());
  }

  public static TierScooterDomainModule_ProvideTierScooterApiFactory create(TierScooterDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new TierScooterDomainModule_ProvideTierScooterApiFactory(module, retrofitProvider);
  }

  public static TierScooterApi provideTierScooterApi(TierScooterDomainModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(module.provideTierScooterApi(retrofit));
  }
}
