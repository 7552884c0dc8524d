/*
 * Builds the OkHttpClient binding through DomainModule. The factory holds providers for Moshi,
 * ConfigRepository and an Interceptor, resolves all three when get() runs, and passes them to
 * provideOkHttpClientBuilder, whose OkHttpClient is returned.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DomainModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final DomainModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Its value is passed as the third module argument, and the module decides how it is used.
   */
  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  public DomainModule_ProvideOkHttpClientBuilderFactory(DomainModule module,
      Provider<Moshi> moshiProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  /**
   * Uses the same argument order as the constructor, and nothing is resolved until get() is
   * called.
   */
  public static DomainModule_ProvideOkHttpClientBuilderFactory create(DomainModule module,
      Provider<Moshi> moshiProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    return new DomainModule_ProvideOkHttpClientBuilderFactory(module, moshiProvider, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClientBuilder(DomainModule instance, Moshi moshi,
      ConfigRepository configRepository, Interceptor certificateTransparencyInterceptor) {
    // The arguments are passed to the module in this order: Moshi, config repository, interceptor.
    // Preconditions.checkNotNullFromProvides is applied to the result.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(moshi, configRepository, certificateTransparencyInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right, Moshi first, so an exception in an earlier provider
    // stops the later ones from being called.
    return provideOkHttpClientBuilder(module, moshiProvider.get(), configRepositoryProvider.get(), certificateTransparencyInterceptorProvider.get());
  }
}
