/*
 * Produces the Retrofit binding by combining three other bindings: a Retrofit.Builder, an
 * OkHttpClient and a Moshi instance. Each is held as a provider, resolved when get() runs and
 * passed to DomainModule's provideRetrofit.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DomainModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DomainModule module;

  /**
   * Together with the client and Moshi providers, this ties Retrofit to the builder, client and
   * Moshi bindings. Each one is resolved only inside get().
   */
  private final Provider<Retrofit.Builder> retroBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public DomainModule_ProvideRetrofitFactory(DomainModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retroBuilderProvider = retroBuilderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static DomainModule_ProvideRetrofitFactory create(DomainModule module,
      Provider<Retrofit.Builder> retroBuilderProvider, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new DomainModule_ProvideRetrofitFactory(module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideRetrofit(DomainModule instance, Retrofit.Builder retroBuilder,
      OkHttpClient client, Moshi moshi) {
    // What the module does with the builder is not visible here. Preconditions.checkNotNullFromProvides is applied to the
    // resulting Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retroBuilder, client, moshi));
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the builder provider runs first and the Moshi
    // provider last. An exception in one stops the later ones from being called.
    return provideRetrofit(module, retroBuilderProvider.get(), clientProvider.get(), moshiProvider.get());
  }
}
