/*
 * Supplies a DepartureApi by passing a Retrofit from retrofitProvider to DepartureDomainModule's
 * provider method. get() fetches the Retrofit, calls the static provide method with the stored
 * module, and returns the result once it has passed the non-null check. The static method can also
 * be used directly by a caller that already has a module and a Retrofit.
 */
package de.belsanex.busguide.departure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory
    implements Factory<DepartureApi> {
  private final DepartureDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory(
      DepartureDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory create(
      DepartureDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new DepartureDomainModule_ProvideDepartureApi$app_muensterReleaseFactory(
        module, retrofitProvider);
  }

  public static DepartureApi provideDepartureApi$app_muensterRelease(
      DepartureDomainModule instance, Retrofit retrofit) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, as in the other module
    // providers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDepartureApi$app_muensterRelease(retrofit));
  }

  @Override
  public DepartureApi get() {
    // The module instance is fixed at construction, while the Retrofit is looked up again on every
    // call.
    return provideDepartureApi$app_muensterRelease(module, retrofitProvider.get());
  }
}
