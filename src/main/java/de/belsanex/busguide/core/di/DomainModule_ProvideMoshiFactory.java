/*
 * Supplies the Moshi binding from DomainModule's argument-free provideMoshi. The factory stores
 * only the module and calls it on every get().
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DomainModule module;

  public DomainModule_ProvideMoshiFactory(DomainModule module) {
    this.module = module;
  }

  public static DomainModule_ProvideMoshiFactory create(DomainModule module) {
    return new DomainModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(DomainModule instance) {
    // Preconditions.checkNotNullFromProvides is applied to the module's result, as for the other module bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }

  @Override
  public Moshi get() {
    // Each call reaches the module again, and this class keeps no Moshi between calls.
    return provideMoshi(module);
  }
}
