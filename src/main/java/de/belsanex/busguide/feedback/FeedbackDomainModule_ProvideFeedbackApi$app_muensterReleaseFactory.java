/*
 * Supplies a FeedbackApi by delegating to
 * FeedbackDomainModule.provideFeedbackApi$app_muensterRelease with a Retrofit taken from its
 * provider. The module object is held directly and reused for every call, while Retrofit is
 * resolved on each get(). The static method lets callers pass both values explicitly.
 */
package de.belsanex.busguide.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory implements Factory<FeedbackApi> {
  private final FeedbackDomainModule module;

  /**
   * Resolved inside get(), not in the constructor, so building this factory does not create a
   * Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory(
      FeedbackDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    return provideFeedbackApi$app_muensterRelease(module, retrofitProvider.get());
  }

  public static FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory create(
      FeedbackDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new FeedbackDomainModule_ProvideFeedbackApi$app_muensterReleaseFactory(module, retrofitProvider);
  }

  public static FeedbackApi provideFeedbackApi$app_muensterRelease(FeedbackDomainModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides guards the module's return value before it reaches the graph, so the module
    // method is checked on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApi$app_muensterRelease(retrofit));
  }
}
