/*
 * Creates MessageOfTheDayPresenter objects by passing the MessageOfTheDayRepository obtained from
 * its provider to the presenter constructor.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOfTheDayPresenter_Factory implements Factory<MessageOfTheDayPresenter> {
  private final Provider<MessageOfTheDayRepository> repositoryProvider;

  public MessageOfTheDayPresenter_Factory(Provider<MessageOfTheDayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MessageOfTheDayPresenter_Factory create(
      Provider<MessageOfTheDayRepository> repositoryProvider) {
    return new MessageOfTheDayPresenter_Factory(repositoryProvider);
  }

  public static MessageOfTheDayPresenter newInstance(MessageOfTheDayRepository repository) {
    return new MessageOfTheDayPresenter(repository);
  }

  @Override
  public MessageOfTheDayPresenter get() {
    // Each get builds a new presenter. The repository it receives is whatever the provider returns
    // at that moment.
    return newInstance(repositoryProvider.get());
  }
}
