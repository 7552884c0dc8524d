/*
 * Supplies a MessagingApi by handing a Retrofit instance from its provider to
 * MessagingModule.provideMessagingApi. get() fetches the Retrofit and calls the static method,
 * whose null check makes a null result from the module fail at this point.
 */
package de.belsanex.busguide.messaging.di;

import dagger.internal.Factory;

import de.belsanex.busguide.messaging.domain.webservice.MessagingApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessagingModule_ProvideMessagingApiFactory implements Factory<MessagingApi> {
  private final MessagingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessagingModule_ProvideMessagingApiFactory(MessagingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MessagingModule_ProvideMessagingApiFactory create(MessagingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessagingModule_ProvideMessagingApiFactory(module, retrofitProvider);
  }

  /**
   * MessagingRepositoryImpl_Factory and MessagingSettingRepositoryImpl_Factory both take a
   * MessagingApi of this type through their api providers.
   */
  public static MessagingApi provideMessagingApi(MessagingModule module, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideMessagingApi(retrofit));
  }

  @Override
  public MessagingApi get() {
    return provideMessagingApi(module, retrofitProvider.get());
  }
}
