/*
 * Dagger Factory that builds an RxLocation client from the Context its provider returns. Each get
 * asks the provider and calls the module again, so each call creates a new client.
 */
package app.location.gps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import com.patloew.rxlocation.RxLocation;
import javax.inject.Provider;

public final class RxLocationFactory implements Factory<RxLocation> {
  private final GpsDomainModule module;

  private final Provider<Context> contextProvider;

  private RxLocationFactory(GpsDomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RxLocationFactory create(GpsDomainModule module, Provider<Context> contextProvider) {
    return new RxLocationFactory(module, contextProvider);
  }

  @Override
  public RxLocation get() {
    // The Context is fetched only when get runs, not when the factory is created; a null client
    // throws here.
    return Preconditions.checkNotNullFromProvides(module.provideRxLocation(contextProvider.get()));
  }
}
