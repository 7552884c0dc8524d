/*
 * Supplies a Retrofit.Builder for messaging by delegating to
 * SrsWebServiceModule.provideMessagingRetrofitBuilder, which takes no inputs. get() and the static
 * provideMessagingRetrofitBuilder make the same call, and both throw if the module returns null.
 */
package de.belsanex.busguide.core.srs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final SrsWebServiceModule module;

  public SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory(
      SrsWebServiceModule module) {
    this.module = module;
  }

  /**
   * This factory keeps no instance of its own, so whether calls share one builder is up to the
   * module.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideMessagingRetrofitBuilder());
  }

  public static SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory create(
      SrsWebServiceModule module) {
    return new SrsWebServiceModule_ProvideMessagingRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideMessagingRetrofitBuilder(
      SrsWebServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMessagingRetrofitBuilder());
  }
}
