/*
 * Sets the messageOfTheDayPresenter field of an existing BaseActivity. injectMembers resolves the
 * presenter provider and assigns the result through the static injectMessageOfTheDayPresenter,
 * which writes the field directly.
 */
package de.belsanex.busguide.core.baseclasses;

import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  public BaseActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider) {
    return new BaseActivity_MembersInjector(messageOfTheDayPresenterProvider);
  }

  public static void injectMessageOfTheDayPresenter(BaseActivity instance,
      MessageOfTheDayPresenter messageOfTheDayPresenter) {
    instance.messageOfTheDayPresenter = messageOfTheDayPresenter;
  }

  public void injectMembers(BaseActivity instance) {
    // The provider is resolved on each injection, so injecting the same activity twice overwrites
    // the field with whatever the provider returns the second time.
    injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
  }
}
