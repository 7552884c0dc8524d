/*
 * Fills three fields of a SubscriptionListFragment: its list presenter, its error presenter and a
 * presenter from the push-notification settings package. injectMembers resolves the three
 * providers in that order and hands each result to a static setter that assigns the matching
 * field. The setters also work alone, so a single field can be set without resolving the other
 * two.
 */
package de.belsanex.busguide.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.subscription.presenter.SubscriptionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionListFragment_MembersInjector implements MembersInjector<SubscriptionListFragment> {
  private final Provider<SubscriptionListPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  /**
   * This field links the subscription list screen to a presenter from the push-notification
   * settings package.
   */
  private final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;

  public SubscriptionListFragment_MembersInjector(Provider<SubscriptionListPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.pushNotificationSettingPresenterProvider = pushNotificationSettingPresenterProvider;
  }

  public static MembersInjector<SubscriptionListFragment> create(Provider<SubscriptionListPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
    return new SubscriptionListFragment_MembersInjector(presenterProvider, errorPresenterProvider, pushNotificationSettingPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionListFragment instance) {
    // The three fields are assigned in sequence. A provider that throws stops the sequence,
    // leaving the earlier fields set and the later ones as they were.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
  }

  public static void injectPresenter(SubscriptionListFragment instance, SubscriptionListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(SubscriptionListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPushNotificationSettingPresenter(SubscriptionListFragment instance,
      PushNotificationSettingPresenter pushNotificationSettingPresenter) {
    // This is a direct field write, so the field must be visible to this package, and null is
    // accepted without a check.
    instance.pushNotificationSettingPresenter = pushNotificationSettingPresenter;
  }
}
