/*
 * Produces a MyBikeApi by passing a Retrofit from retrofitProvider to MrrWebServiceModule's
 * provideMyBikeApi$app_muensterRelease. The static helper makes the module call under a non-null
 * check, and get supplies the module instance and Retrofit.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.mybike.MyBikeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory implements Factory<MyBikeApi> {
  private final MrrWebServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory create(MrrWebServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new MrrWebServiceModule_ProvideMyBikeApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static MyBikeApi provideMyBikeApi$app_muensterRelease(MrrWebServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module yields null instead of a MyBikeApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMyBikeApi$app_muensterRelease(retrofit));
  }

  @Override
  public MyBikeApi get() {
    MyBikeApi provided = provideMyBikeApi$app_muensterRelease(module, retrofitProvider.get());
    return provided;
  }
}
