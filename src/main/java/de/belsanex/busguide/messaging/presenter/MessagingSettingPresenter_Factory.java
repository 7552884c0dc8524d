/*
 * Builds a MessagingSettingPresenter from a single MessageSettingRepository. get() takes one from
 * its provider and passes it to newInstance, which calls the constructor.
 */
package de.belsanex.busguide.messaging.presenter;

import dagger.internal.Factory;

import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import javax.inject.Provider;

public final class MessagingSettingPresenter_Factory implements Factory<MessagingSettingPresenter> {
  /**
   * Needs the interface type. MessagingModule_ProvideMessageAboRepositoryFactory is the factory
   * that supplies it.
   */
  private final Provider<MessageSettingRepository> repositoryProvider;

  public MessagingSettingPresenter_Factory(
      Provider<MessageSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MessagingSettingPresenter_Factory create(
      Provider<MessageSettingRepository> repositoryProvider) {
    return new MessagingSettingPresenter_Factory(repositoryProvider);
  }

  public static MessagingSettingPresenter newInstance(MessageSettingRepository repository) {
    return new MessagingSettingPresenter(repository);
  }

  @Override
  public MessagingSettingPresenter get() {
    return newInstance(repositoryProvider.get());
  }
}
