/*
 * Produces an OkHttpClient by handing MrrWebServiceModule's provideOkHttpClient three inputs, each
 * drawn from its own provider: a base OkHttpClient, an HttpErrorInterceptor and a
 * HeaderInterceptor. The static helper calls the module and rejects a null client. As with the
 * Moshi binding, the incoming client and the result share a type, so okHttpClientProvider must
 * resolve to a different binding than this factory, or get would recurse without end.
 */
package de.belsanex.busguide.mrr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;
import de.belsanex.busguide.utils.HeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MrrWebServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final MrrWebServiceModule module;

  /**
   * Supplies the client passed in as input, not the client this factory returns.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpErrorInterceptor> errorInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public MrrWebServiceModule_ProvideOkHttpClientFactory(MrrWebServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpErrorInterceptor> errorInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static MrrWebServiceModule_ProvideOkHttpClientFactory create(MrrWebServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<HttpErrorInterceptor> errorInterceptorProvider, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new MrrWebServiceModule_ProvideOkHttpClientFactory(module, okHttpClientProvider, errorInterceptorProvider, headerInterceptorProvider);
  }

  /**
   * The parameter order is base client, error interceptor, header interceptor, and it is forwarded
   * unchanged to the module method.
   */
  public static OkHttpClient provideOkHttpClient(MrrWebServiceModule instance, OkHttpClient okHttpClient, HttpErrorInterceptor interceptor, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(okHttpClient, interceptor, headerInterceptor));
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = provideOkHttpClient(module, okHttpClientProvider.get(), errorInterceptorProvider.get(), headerInterceptorProvider.get());
    return provided;
  }
}
