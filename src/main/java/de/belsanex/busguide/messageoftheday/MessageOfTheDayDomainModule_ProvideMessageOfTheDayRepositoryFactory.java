/*
 * Binds the MessageOfTheDayRepository type for Dagger by handing a MessageOfTheDayRepositoryImpl
 * from its provider to the module's provideMessageOfTheDayRepository method and returning the
 * module's result.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory implements Factory<MessageOfTheDayRepository> {
  private final MessageOfTheDayDomainModule module;
  private final Provider<MessageOfTheDayRepositoryImpl> repositoryProvider;

  public MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory(MessageOfTheDayDomainModule module, Provider<MessageOfTheDayRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory create(MessageOfTheDayDomainModule module, Provider<MessageOfTheDayRepositoryImpl> repositoryProvider) {
    return new MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory(module, repositoryProvider);
  }

  public static MessageOfTheDayRepository provideMessageOfTheDayRepository(MessageOfTheDayDomainModule instance, MessageOfTheDayRepositoryImpl repository) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // consumers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageOfTheDayRepository(repository));
  }

  @Override
  public MessageOfTheDayRepository get() {
    // The implementation provider is consulted on every get, so whether callers share one
    // repository depends on how that provider is scoped.
    return provideMessageOfTheDayRepository(module, repositoryProvider.get());
  }
}
