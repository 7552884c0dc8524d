/*
 * Supplies a BusTypeApi to the dependency graph by handing work to the BusTypeDomain module's
 * provideRouteApi method. Each get call asks the three providers for a Retrofit.Builder, an
 * OkHttpClient and a Moshi. It then passes them, together with the stored module, to the static
 * provideRouteApi. The same module object is reused across calls, while the three dependencies are
 * fetched again every time.
 */
package de.belsanex.busguide.radar;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BusTypeDomain_ProvideRouteApiFactory implements Factory<BusTypeApi> {
  /**
   * The module that does the actual building. It is held rather than re-created, so any state it
   * keeps is shared by every get call, and its provideRouteApi runs once per get.
   */
  private final BusTypeDomain module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public BusTypeDomain_ProvideRouteApiFactory(
      BusTypeDomain module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static BusTypeDomain_ProvideRouteApiFactory create(
      BusTypeDomain module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new BusTypeDomain_ProvideRouteApiFactory(
        module, builderProvider, clientProvider, moshiProvider);
  }

  /**
   * Takes dependencies that are already resolved. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static BusTypeApi provideRouteApi(
      BusTypeDomain instance,
      Retrofit.Builder builder,
      OkHttpClient client,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRouteApi(builder, client, moshi));
  }

  @Override
  public BusTypeApi get() {
    return provideRouteApi(
        module,
        builderProvider.get(),
        clientProvider.get(),
        moshiProvider.get());
  }
}
