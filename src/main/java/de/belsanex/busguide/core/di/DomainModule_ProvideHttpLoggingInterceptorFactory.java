package de.belsanex.busguide.core.di;

import inject.Factory;
import inject.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Exposes the module's HttpLoggingInterceptor; it takes no dependencies.
 */
public final class DomainModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final DomainModule module;

  public DomainModule_ProvideHttpLoggingInterceptorFactory(DomainModule module) {
    this.module = module;
  }

  public static DomainModule_ProvideHttpLoggingInterceptorFactory create(DomainModule module) {
    return new DomainModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(DomainModule instance) {
    // Preconditions.d is applied to the module's result.
    return Preconditions.d(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }
}
