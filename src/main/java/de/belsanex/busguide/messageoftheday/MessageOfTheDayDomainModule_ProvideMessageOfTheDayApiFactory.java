/*
 * Supplies MessageOfTheDayApi to Dagger by passing a Retrofit instance from the provider to the
 * module's provideMessageOfTheDayApi method.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory implements Factory<MessageOfTheDayApi> {
  private final MessageOfTheDayDomainModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory(MessageOfTheDayDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory create(MessageOfTheDayDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory(module, retrofitProvider);
  }

  public static MessageOfTheDayApi provideMessageOfTheDayApi(MessageOfTheDayDomainModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. A null
    // API therefore fails here rather than in the code that later uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageOfTheDayApi(retrofit));
  }

  @Override
  public MessageOfTheDayApi get() {
    // On every get, a Retrofit is requested from the provider and the module method runs again.
    // Any caching has to come from whatever wraps this factory.
    return provideMessageOfTheDayApi(module, retrofitProvider.get());
  }
}
