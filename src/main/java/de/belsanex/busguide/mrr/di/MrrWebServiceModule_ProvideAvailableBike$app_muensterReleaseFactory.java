/*
 * Obtains an AvailableBikeApi from a Retrofit instance by calling MrrWebServiceModule's
 * provideAvailableBike$app_muensterRelease. get fetches the Retrofit from its provider, passes it
 * with the module to the static helper, and returns the result only if it is not null.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.available.AvailableBikeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory implements Factory<AvailableBikeApi> {
  private final MrrWebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory create(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MrrWebServiceModule_ProvideAvailableBike$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static AvailableBikeApi provideAvailableBike$app_muensterRelease(MrrWebServiceModule instance, Retrofit retrofit) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAvailableBike$app_muensterRelease(retrofit));
  }

  @Override
  public AvailableBikeApi get() {
    AvailableBikeApi provided = provideAvailableBike$app_muensterRelease(module, retrofitProvider.get());
    return provided;
  }
}
