/*
 * Builds PushSettingPresenter objects from the push setting repository and a subscription
 * repository. Both providers are stored at construction and queried only inside get(). get()
 * passes their results, in that order, to newInstance, which hands them to the presenter's
 * constructor.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.subscription.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  /**
   * Typed to the PushSettingRepository interface, so the presenter receives whatever that binding
   * produces rather than the implementation directly.
   */
  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public PushSettingPresenter_Factory(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static PushSettingPresenter_Factory create(
      Provider<PushSettingRepository> pushSettingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new PushSettingPresenter_Factory(
        pushSettingRepositoryProvider, subscriptionRepositoryProvider);
  }

  public static PushSettingPresenter newInstance(
      PushSettingRepository pushSettingRepository,
      SubscriptionRepository subscriptionRepository) {
    return new PushSettingPresenter(pushSettingRepository, subscriptionRepository);
  }

  @Override
  public PushSettingPresenter get() {
    // Each call queries both providers again and constructs a new presenter.
    return newInstance(pushSettingRepositoryProvider.get(), subscriptionRepositoryProvider.get());
  }
}
