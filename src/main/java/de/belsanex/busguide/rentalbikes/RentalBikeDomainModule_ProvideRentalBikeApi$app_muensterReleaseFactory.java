/*
 * Supplies the RentalBikeApi through RentalBikeDomainModule, using a Retrofit instance from the
 * injected provider. Each get takes a Retrofit from the provider and passes it, with the stored
 * module, to the static provider method. That method calls the module and null-checks the result.
 */
package de.belsanex.busguide.rentalbikes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory implements Factory<RentalBikeApi> {
  /**
   * The held module instance. Every get call reuses it, so the module's provide method runs once
   * per get, and no API object is cached here.
   */
  private final RentalBikeDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory(
      RentalBikeDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory create(
      RentalBikeDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new RentalBikeDomainModule_ProvideRentalBikeApi$app_muensterReleaseFactory(module,
        retrofitProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is handed out. The
   * $app_muensterRelease suffix must match the module's method name exactly.
   */
  public static RentalBikeApi provideRentalBikeApi$app_muensterRelease(RentalBikeDomainModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRentalBikeApi$app_muensterRelease(retrofit));
  }

  @Override
  public RentalBikeApi get() {
    return provideRentalBikeApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
