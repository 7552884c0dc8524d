/*
 * Produces an MrrSessionApi by handing a Retrofit from retrofitProvider to MrrWebServiceModule's
 * provideMrrSessionApi$app_muensterRelease. get gathers the arguments, and the static helper calls
 * the module and returns its result only when it is non-null.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.user.MrrSessionApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory implements Factory<MrrSessionApi> {
  private final MrrWebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory create(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MrrWebServiceModule_ProvideMrrSessionApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static MrrSessionApi provideMrrSessionApi$app_muensterRelease(MrrWebServiceModule instance, Retrofit retrofit) {
    // A null module result raises a NullPointerException here, at resolution time.
    return Preconditions.checkNotNullFromProvides(instance.provideMrrSessionApi$app_muensterRelease(retrofit));
  }

  @Override
  public MrrSessionApi get() {
    MrrSessionApi provided = provideMrrSessionApi$app_muensterRelease(module, retrofitProvider.get());
    return provided;
  }
}
