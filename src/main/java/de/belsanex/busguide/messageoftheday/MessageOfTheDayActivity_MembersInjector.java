/*
 * Fills the dependencies of a MessageOfTheDayActivity. The message-of-the-day presenter is set
 * through BaseActivity_MembersInjector, which accepts this activity type, and the fabric field is
 * set here.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.baseclasses.BaseActivity_MembersInjector;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageOfTheDayActivity_MembersInjector implements MembersInjector<MessageOfTheDayActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  public MessageOfTheDayActivity_MembersInjector(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<MessageOfTheDayActivity> create(
      Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider,
      Provider<FabricPresenter> fabricProvider) {
    return new MessageOfTheDayActivity_MembersInjector(messageOfTheDayPresenterProvider, fabricProvider);
  }

  /**
   * Assigns the field directly with no null check, so passing null leaves the activity without a
   * fabric presenter.
   */
  public static void injectFabric(MessageOfTheDayActivity instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  @Override
  public void injectMembers(MessageOfTheDayActivity instance) {
    // The presenter handled by BaseActivity_MembersInjector is set first, then the activity's own
    // fabric field. Each provider is queried once per injectMembers call.
    BaseActivity_MembersInjector.injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }
}
