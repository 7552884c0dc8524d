/*
 * Supplies the A2bApi binding by asking A2bDomainModule to build it from a Retrofit instance.
 * get() pulls a fresh value from the Retrofit provider on every call and passes it, with the held
 * module, to the static helper. The helper rejects a null result.
 */
package de.belsanex.busguide.routeselection.a2b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory implements Factory<A2bApi> {
  private final A2bDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory(A2bDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public A2bApi get() {
    // No instance is cached here, so each get() call asks the module again and fetches Retrofit
    // again.
    return provideA2bApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory create(
      A2bDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new A2bDomainModule_ProvideA2bApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static A2bApi provideA2bApi$app_muensterRelease(A2bDomainModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a provides method can
    // never put null into the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideA2bApi$app_muensterRelease(retrofit));
  }
}
