/*
 * Turns a Retrofit instance into a CarSharingApi by calling the module's provideCarSharingApi. The
 * module object and the Retrofit provider are fixed at construction. get() resolves Retrofit and
 * runs the static helper, which throws instead of returning null when the module's method yields
 * null.
 */
package de.belsanex.busguide.carsharing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CarSharingDomainModule_ProvideCarSharingApiFactory implements Factory<CarSharingApi> {
  private final CarSharingDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CarSharingDomainModule_ProvideCarSharingApiFactory(CarSharingDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CarSharingDomainModule_ProvideCarSharingApiFactory create(CarSharingDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CarSharingDomainModule_ProvideCarSharingApiFactory(module, retrofitProvider);
  }

  public static CarSharingApi provideCarSharingApi(CarSharingDomainModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCarSharingApi(retrofit));
  }

  @Override public CarSharingApi get() {
    // Retrofit is fetched anew on each call, so the provider decides whether the same client is
    // reused.
    return provideCarSharingApi(module, retrofitProvider.get());
  }
}
