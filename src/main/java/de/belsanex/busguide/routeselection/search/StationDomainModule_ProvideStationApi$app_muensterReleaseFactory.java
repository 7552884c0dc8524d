/*
 * Supplies a StationApi by passing a Retrofit instance from the held provider to the
 * StationDomainModule method of the same name. Dagger's checkNotNullFromProvides then rejects a
 * null result, throwing instead of handing null to dependents.
 */
package de.belsanex.busguide.routeselection.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StationDomainModule_ProvideStationApi$app_muensterReleaseFactory implements Factory<StationApi> {
  private final StationDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StationDomainModule_ProvideStationApi$app_muensterReleaseFactory(
      StationDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static StationDomainModule_ProvideStationApi$app_muensterReleaseFactory create(
      StationDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new StationDomainModule_ProvideStationApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static StationApi provideStationApi$app_muensterRelease(StationDomainModule instance,
      Retrofit retrofit) {
    // The check sits here so that a module method returning null fails at the point of provision
    // rather than later, at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideStationApi$app_muensterRelease(retrofit));
  }

  @Override
  public StationApi get() {
    // Retrofit is requested on every call; whether the same Retrofit instance comes back depends
    // on how its provider is bound.
    return provideStationApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
