/*
 * Builds PushMessagePresenter objects from an AppNavigator and a PushNotificationRepository. get()
 * asks both stored providers, the navigator first, and passes the results to newInstance, which
 * calls the presenter's constructor. Each get() therefore produces a new presenter.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.appnavigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessagePresenter_Factory implements Factory<PushMessagePresenter> {
  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Typed to the interface, so whichever binding supplies PushNotificationRepository decides which
   * object the presenter receives.
   */
  private final Provider<PushNotificationRepository> repositoryProvider;

  public PushMessagePresenter_Factory(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PushNotificationRepository> repositoryProvider) {
    this.appNavigatorProvider = appNavigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PushMessagePresenter_Factory create(
      Provider<AppNavigator> appNavigatorProvider,
      Provider<PushNotificationRepository> repositoryProvider) {
    return new PushMessagePresenter_Factory(appNavigatorProvider, repositoryProvider);
  }

  public static PushMessagePresenter newInstance(
      AppNavigator appNavigator, PushNotificationRepository repository) {
    return new PushMessagePresenter(appNavigator, repository);
  }

  @Override
  public PushMessagePresenter get() {
    return newInstance(appNavigatorProvider.get(), repositoryProvider.get());
  }
}
