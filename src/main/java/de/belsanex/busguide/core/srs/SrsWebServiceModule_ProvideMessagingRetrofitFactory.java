/*
 * Builds the messaging Retrofit instance by handing a Retrofit.Builder, an OkHttpClient and a
 * Moshi to SrsWebServiceModule.provideMessagingRetrofit. The builder and client arrive through
 * providers whose types match what the builder and client factories in this package supply. get()
 * resolves all three on each call and checks the result for null. The static
 * provideMessagingRetrofit performs the same module call with ready instances.
 */
package de.belsanex.busguide.core.srs;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SrsWebServiceModule_ProvideMessagingRetrofitFactory implements Factory<Retrofit> {
  private final SrsWebServiceModule module;

  private final Provider<Retrofit.Builder> retroBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public SrsWebServiceModule_ProvideMessagingRetrofitFactory(
      SrsWebServiceModule module, Provider<Retrofit.Builder> retroBuilderProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retroBuilderProvider = retroBuilderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Providers are resolved in argument order: builder, client, then Moshi. A null Retrofit from
   * the module raises a NullPointerException instead of reaching any injection target.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideMessagingRetrofit(
            retroBuilderProvider.get(), clientProvider.get(), moshiProvider.get()));
  }

  public static SrsWebServiceModule_ProvideMessagingRetrofitFactory create(
      SrsWebServiceModule module, Provider<Retrofit.Builder> retroBuilderProvider,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new SrsWebServiceModule_ProvideMessagingRetrofitFactory(
        module, retroBuilderProvider, clientProvider, moshiProvider);
  }

  public static Retrofit provideMessagingRetrofit(
      SrsWebServiceModule instance,
      Retrofit.Builder retroBuilder,
      OkHttpClient client,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessagingRetrofit(retroBuilder, client, moshi));
  }
}
