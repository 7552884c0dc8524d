/*
 * Supplies the messaging OkHttpClient by asking
 * SrsWebServiceModule.provideMessagingOkHttpClientBuilder for it, passing a ConfigRepository and a
 * certificate-transparency Interceptor. get() pulls both inputs from their providers on each call,
 * hands them to the module and rejects a null result. create() wraps the providers in a new
 * factory. The static provideMessagingOkHttpClientBuilder makes the same module call for callers
 * that already hold the two instances.
 */
package de.belsanex.busguide.core.srs;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final SrsWebServiceModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Interceptor> certificateTransparencyInterceptorProvider;

  public SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory(
      SrsWebServiceModule module, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
    this.certificateTransparencyInterceptorProvider = certificateTransparencyInterceptorProvider;
  }

  /**
   * Both providers are queried on every call, config first and then the interceptor, so this
   * factory caches nothing. A null from the module ends in a NullPointerException from
   * checkNotNullFromProvides.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideMessagingOkHttpClientBuilder(
            configRepositoryProvider.get(), certificateTransparencyInterceptorProvider.get()));
  }

  public static SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory create(
      SrsWebServiceModule module, Provider<ConfigRepository> configRepositoryProvider,
      Provider<Interceptor> certificateTransparencyInterceptorProvider) {
    return new SrsWebServiceModule_ProvideMessagingOkHttpClientBuilderFactory(
        module, configRepositoryProvider, certificateTransparencyInterceptorProvider);
  }

  public static OkHttpClient provideMessagingOkHttpClientBuilder(
      SrsWebServiceModule instance,
      ConfigRepository configRepository,
      Interceptor certificateTransparencyInterceptor) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessagingOkHttpClientBuilder(
            configRepository, certificateTransparencyInterceptor));
  }
}
