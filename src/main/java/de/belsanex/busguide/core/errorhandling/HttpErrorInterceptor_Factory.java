/*
 * Produces HttpErrorInterceptor objects for dependency injection, resolving the Moshi instance
 * from its provider only when get() is called and building a new interceptor around it each time.
 */
package de.belsanex.busguide.core.errorhandling;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpErrorInterceptor_Factory implements Factory<HttpErrorInterceptor> {
  private final Provider<Moshi> moshiProvider;

  public HttpErrorInterceptor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  /**
   * Static counterpart to the constructor; both only store the provider.
   */
  public static HttpErrorInterceptor_Factory create(Provider<Moshi> moshiProvider) {
    return new HttpErrorInterceptor_Factory(moshiProvider);
  }

  public static HttpErrorInterceptor newInstance(Moshi moshi) {
    return new HttpErrorInterceptor(moshi);
  }

  @Override
  public HttpErrorInterceptor get() {
    return newInstance(moshiProvider.get());
  }
}
