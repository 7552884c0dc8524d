/*
 * Supplies PushApi objects by calling PushDomainModule.providePushApi with a Retrofit instance
 * taken from the stored provider. The same module object, passed in at construction, serves every
 * get() call.
 */
package de.belsanex.busguide.setting.app.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushDomainModule_ProvidePushApiFactory implements Factory<PushApi> {
  private final PushDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushDomainModule_ProvidePushApiFactory(
      PushDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PushDomainModule_ProvidePushApiFactory create(
      PushDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PushDomainModule_ProvidePushApiFactory(module, retrofitProvider);
  }

  /**
   * Passes the module's result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static PushApi providePushApi(PushDomainModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePushApi(retrofit));
  }

  @Override
  public PushApi get() {
    // Each call asks the Retrofit provider again before it invokes the module. If the module
    // returns null, the caller gets a NullPointerException rather than a null PushApi.
    return providePushApi(module, retrofitProvider.get());
  }
}
