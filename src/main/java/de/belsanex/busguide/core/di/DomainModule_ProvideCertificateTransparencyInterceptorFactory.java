/*
 * Supplies the OkHttp Interceptor binding from DomainModule's
 * provideCertificateTransparencyInterceptor. That method receives Android Resources, resolved from
 * a provider at the moment get() runs.
 */
package de.belsanex.busguide.core.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DomainModule_ProvideCertificateTransparencyInterceptorFactory implements Factory<Interceptor> {
  private final DomainModule module;

  /**
   * Resolved on each call and passed as the only argument to the module method.
   */
  private final Provider<Resources> resourcesProvider;

  public DomainModule_ProvideCertificateTransparencyInterceptorFactory(DomainModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static DomainModule_ProvideCertificateTransparencyInterceptorFactory create(
      DomainModule module, Provider<Resources> resourcesProvider) {
    return new DomainModule_ProvideCertificateTransparencyInterceptorFactory(module, resourcesProvider);
  }

  public static Interceptor provideCertificateTransparencyInterceptor(DomainModule instance,
      Resources resources) {
    // The resources are handed to the module. The result is passed through Preconditions.checkNotNullFromProvides before
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateTransparencyInterceptor(resources));
  }

  @Override
  public Interceptor get() {
    // Each call queries the Resources provider again and invokes the module again, and this class
    // keeps no result between calls.
    return provideCertificateTransparencyInterceptor(module, resourcesProvider.get());
  }
}
