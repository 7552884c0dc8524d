/*
 * Produces an HttpErrorInterceptor by passing a Moshi from moshiProvider to MrrWebServiceModule's
 * provideHttpErrorInterceptor. The static helper performs the module call and rejects a null
 * result; get supplies the module and the Moshi.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.belsanex.busguide.mrr.errorhanding.HttpErrorInterceptor;

import javax.inject.Provider;

public final class MrrWebServiceModule_ProvideHttpErrorInterceptorFactory implements Factory<HttpErrorInterceptor> {
  private final MrrWebServiceModule module;

  private final Provider<Moshi> moshiProvider;

  public MrrWebServiceModule_ProvideHttpErrorInterceptorFactory(MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static MrrWebServiceModule_ProvideHttpErrorInterceptorFactory create(MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    return new MrrWebServiceModule_ProvideHttpErrorInterceptorFactory(module, moshiProvider);
  }

  public static HttpErrorInterceptor provideHttpErrorInterceptor(MrrWebServiceModule instance, Moshi moshi) {
    // A null interceptor from the module fails here with a NullPointerException, not later when a
    // client uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpErrorInterceptor(moshi));
  }

  @Override
  public HttpErrorInterceptor get() {
    HttpErrorInterceptor provided = provideHttpErrorInterceptor(module, moshiProvider.get());
    return provided;
  }
}
