/*
 * Obtains the CurrentInfoSRSApi service, whose single GET endpoint reads traffic infos by
 * category, from CurrentInfoDomainModule.provideCurrentInfoSRSApi using a Retrofit from the
 * provider. get() resolves the Retrofit per call and throws if the module yields null.
 * provideCurrentInfoSRSApi is the static form for a caller that already holds a Retrofit.
 */
package de.belsanex.busguide.currentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory implements Factory<CurrentInfoSRSApi> {
  private final CurrentInfoDomainModule module;

  /**
   * Separate from the provider in the CurrentInfoApi factory, so each service receives whatever
   * Retrofit its own provider yields.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory(
      CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CurrentInfoSRSApi get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideCurrentInfoSRSApi(retrofitProvider.get()));
  }

  public static CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory create(
      CurrentInfoDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new CurrentInfoDomainModule_ProvideCurrentInfoSRSApiFactory(module, retrofitProvider);
  }

  public static CurrentInfoSRSApi provideCurrentInfoSRSApi(
      CurrentInfoDomainModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCurrentInfoSRSApi(retrofit));
  }
}
