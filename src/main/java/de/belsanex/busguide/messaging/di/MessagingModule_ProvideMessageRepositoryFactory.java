/*
 * Supplies a MessageRepository by passing a MessagingRepositoryImpl from its provider to
 * MessagingModule.provideMessageRepository. get() fetches the implementation and then calls the
 * static method. The module chooses the returned object, and a null from the module fails there
 * with an exception instead of being handed on.
 */
package de.belsanex.busguide.messaging.di;

import dagger.internal.Factory;

import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessagingRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  private final MessagingModule module;

  /**
   * MessagingRepositoryImpl_Factory is a Factory of exactly this type, so it can fill this
   * provider.
   */
  private final Provider<MessagingRepositoryImpl> repositoryProvider;

  public MessagingModule_ProvideMessageRepositoryFactory(MessagingModule module,
      Provider<MessagingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MessagingModule_ProvideMessageRepositoryFactory create(MessagingModule module,
      Provider<MessagingRepositoryImpl> repositoryProvider) {
    return new MessagingModule_ProvideMessageRepositoryFactory(module, repositoryProvider);
  }

  public static MessageRepository provideMessageRepository(MessagingModule module,
      MessagingRepositoryImpl repository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides, and callers receive whatever that returns.
    return Preconditions.checkNotNullFromProvides(module.provideMessageRepository(repository));
  }

  @Override
  public MessageRepository get() {
    // The provider is asked first, so if it throws, the module method is never called.
    return provideMessageRepository(module, repositoryProvider.get());
  }
}
