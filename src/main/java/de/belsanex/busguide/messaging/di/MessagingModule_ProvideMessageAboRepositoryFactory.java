/*
 * Supplies a MessageSettingRepository by handing a MessagingSettingRepositoryImpl from a provider
 * to MessagingModule.provideMessageAboRepository. The factory holds the module and the provider.
 * get() asks the provider for an implementation and passes both to the static method, so the
 * module decides which object callers receive.
 */
package de.belsanex.busguide.messaging.di;

import dagger.internal.Factory;

import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.messaging.domain.repository.MessagingSettingRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ProvideMessageAboRepositoryFactory implements Factory<MessageSettingRepository> {
  private final MessagingModule module;

  /**
   * Asked once per get() call. Whether each call yields a new implementation depends on the
   * provider passed in.
   */
  private final Provider<MessagingSettingRepositoryImpl> repositoryProvider;

  public MessagingModule_ProvideMessageAboRepositoryFactory(MessagingModule module,
      Provider<MessagingSettingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MessagingModule_ProvideMessageAboRepositoryFactory create(MessagingModule module,
      Provider<MessagingSettingRepositoryImpl> repositoryProvider) {
    return new MessagingModule_ProvideMessageAboRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static so the module method can be called with an implementation already at hand, without a
   * factory or provider.
   */
  public static MessageSettingRepository provideMessageAboRepository(MessagingModule module,
      MessagingSettingRepositoryImpl repository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, and callers get that
    // returned value.
    return Preconditions.checkNotNullFromProvides(module.provideMessageAboRepository(repository));
  }

  @Override
  public MessageSettingRepository get() {
    return provideMessageAboRepository(module, repositoryProvider.get());
  }
}
