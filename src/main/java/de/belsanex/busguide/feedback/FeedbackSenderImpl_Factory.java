/*
 * Creates FeedbackSenderImpl objects for Dagger from a FeedbackApi provider and a
 * SchedulerProvider provider. get() resolves both and passes them to the constructor through
 * newInstance, giving a new sender on each call. The FeedbackSender factory receives its
 * implementation through a Provider<FeedbackSenderImpl> of this type.
 */
package de.belsanex.busguide.feedback;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackSenderImpl_Factory implements Factory<FeedbackSenderImpl> {
  private final Provider<FeedbackApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FeedbackSenderImpl_Factory(Provider<FeedbackApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedbackSenderImpl get() {
    return newInstance(apiProvider.get(), schedulerProvider.get());
  }

  public static FeedbackSenderImpl_Factory create(Provider<FeedbackApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FeedbackSenderImpl_Factory(apiProvider, schedulerProvider);
  }

  public static FeedbackSenderImpl newInstance(FeedbackApi api, SchedulerProvider schedulerProvider) {
    return new FeedbackSenderImpl(api, schedulerProvider);
  }
}
