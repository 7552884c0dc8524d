/*
 * Sets the presenter and errorPresenter fields of a MessagingSettingFragment from two Dagger
 * providers. injectMembers works on a fragment that already exists. It calls each provider once
 * and writes the results in order through the static inject methods, which assign the fields
 * directly without checks.
 */
package de.belsanex.busguide.messaging;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingSettingFragment_MembersInjector implements MembersInjector<MessagingSettingFragment> {
  private final Provider<MessagingSettingPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MessagingSettingFragment_MembersInjector(
      Provider<MessagingSettingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<MessagingSettingFragment> create(
      Provider<MessagingSettingPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MessagingSettingFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectErrorPresenter(MessagingSettingFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectPresenter(MessagingSettingFragment instance,
      MessagingSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MessagingSettingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // The error presenter is injected after the presenter. If the presenter provider throws,
    // errorPresenter keeps whatever value it held before the call.
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }
}
