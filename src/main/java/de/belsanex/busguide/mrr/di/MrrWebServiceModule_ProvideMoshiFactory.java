/*
 * Produces the Moshi binding by passing a Moshi obtained from moshiProvider through the module's
 * provideMoshi and returning the non-null result. Input and output share the type Moshi, so
 * moshiProvider must resolve to a different binding than this factory, or get would recurse
 * without end.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MrrWebServiceModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final MrrWebServiceModule module;

  private final Provider<Moshi> moshiProvider;

  public MrrWebServiceModule_ProvideMoshiFactory(MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static MrrWebServiceModule_ProvideMoshiFactory create(MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    return new MrrWebServiceModule_ProvideMoshiFactory(module, moshiProvider);
  }

  public static Moshi provideMoshi(MrrWebServiceModule instance, Moshi moshi) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(moshi));
  }

  @Override
  public Moshi get() {
    Moshi provided = provideMoshi(module, moshiProvider.get());
    return provided;
  }
}
