/*
 * Supplies the FeedbackSender binding by passing a FeedbackSenderImpl from its provider to
 * FeedbackDomainModule.provideFeedbackProvider$app_muensterRelease. That method's result becomes
 * the FeedbackSender the graph sees. The module instance is fixed at construction and shared by
 * all calls, while the implementation is fetched from its provider on each get().
 */
package de.belsanex.busguide.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory implements Factory<FeedbackSender> {
  private final FeedbackDomainModule module;

  /**
   * Yields the FeedbackSenderImpl that the module method receives as its provider argument; the
   * module decides which FeedbackSender to return from it.
   */
  private final Provider<FeedbackSenderImpl> providerProvider;

  public FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory(
      FeedbackDomainModule module, Provider<FeedbackSenderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeedbackSender get() {
    return provideFeedbackProvider$app_muensterRelease(module, providerProvider.get());
  }

  public static FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory create(
      FeedbackDomainModule module, Provider<FeedbackSenderImpl> providerProvider) {
    return new FeedbackDomainModule_ProvideFeedbackProvider$app_muensterReleaseFactory(module, providerProvider);
  }

  public static FeedbackSender provideFeedbackProvider$app_muensterRelease(
      FeedbackDomainModule instance, FeedbackSenderImpl provider) {
    // Preconditions.checkNotNullFromProvides wraps the module's result, so a bad return from the module is caught here
    // rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackProvider$app_muensterRelease(provider));
  }
}
