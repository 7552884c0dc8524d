package de.belsanex.busguide.departure;

import inject.internal.b_2;
import inject.internal.d_2;

import j.a.a;

import retrofit2.Retrofit;

/**
 * Factory that builds a DepartureApi from the module and a Retrofit supplied on demand; each get()
 * asks the module again.
 */
public final class DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory
    implements b_2<DepartureApi> {
  private final DepartureDomainModule module;

  private final a<Retrofit> retrofitProvider;

  public DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory(
      DepartureDomainModule module, a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory create(
      DepartureDomainModule module, a<Retrofit> retrofitProvider) {
    return new DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory(
        module, retrofitProvider);
  }

  public static DepartureApi provideDepartureApi$app_muensterRelease(
      DepartureDomainModule instance, Retrofit retrofit) {
    // The module's result goes through d_2.d before it is returned, as in the other module
    // providers.
    return d_2.d(
        instance.provideDepartureApi$app_muensterRelease(retrofit));
  }

  @Override
  public DepartureApi get() {
    // The Retrofit is resolved at call time, not when the factory is created.
    return provideDepartureApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
