/*
 * Obtains the CurrentInfoApi service from CurrentInfoDomainModule.provideCurrentInfoApi, giving it
 * the Retrofit taken from the provider. get() resolves the Retrofit on each call and rejects a
 * null API with a NullPointerException. The static provideCurrentInfoApi does the same for a
 * caller that already has a Retrofit.
 */
package de.belsanex.busguide.currentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CurrentInfoDomainModule_ProvideCurrentInfoApiFactory implements Factory<CurrentInfoApi> {
  private final CurrentInfoDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CurrentInfoDomainModule_ProvideCurrentInfoApiFactory(
      CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CurrentInfoApi get() {
    // Which Retrofit is passed depends on the provider bound here, since the SRS API factory in
    // this package takes its own separate Retrofit provider.
    return Preconditions.checkNotNullFromProvides(
        module.provideCurrentInfoApi(retrofitProvider.get()));
  }

  public static CurrentInfoDomainModule_ProvideCurrentInfoApiFactory create(
      CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new CurrentInfoDomainModule_ProvideCurrentInfoApiFactory(module, retrofitProvider);
  }

  public static CurrentInfoApi provideCurrentInfoApi(
      CurrentInfoDomainModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentInfoApi(retrofit));
  }
}
