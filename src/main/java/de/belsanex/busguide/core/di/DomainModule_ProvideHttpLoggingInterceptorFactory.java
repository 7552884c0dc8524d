/*
 * Supplies the HttpLoggingInterceptor binding by calling DomainModule's
 * provideHttpLoggingInterceptor. That method takes no arguments, so the factory depends only on
 * the module instance.
 */
package de.belsanex.busguide.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class DomainModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Fixed at construction, and every call goes to this one module.
   */
  private final DomainModule module;

  public DomainModule_ProvideHttpLoggingInterceptorFactory(DomainModule module) {
    this.module = module;
  }

  public static DomainModule_ProvideHttpLoggingInterceptorFactory create(DomainModule module) {
    return new DomainModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(DomainModule instance) {
    // Preconditions.checkNotNullFromProvides is applied to the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Nothing is cached here: each call asks the module for an interceptor again.
    return provideHttpLoggingInterceptor(module);
  }
}
