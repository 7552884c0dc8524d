/*
 * Supplies a MessagingIdProvider by passing a MessagingIdProviderImpl from its provider to
 * MessagingModule.provideMessagingIdProvider. get() fetches the implementation and calls the
 * static method. The module chooses the object callers receive, and a null from it is rejected
 * with an exception.
 */
package de.belsanex.busguide.messaging.di;

import dagger.internal.Factory;

import de.belsanex.busguide.messaging.domain.repository.MessagingIdProvider;
import de.belsanex.busguide.messaging.domain.repository.MessagingIdProviderImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingModule_ProvideMessagingIdProviderFactory implements Factory<MessagingIdProvider> {
  private final MessagingModule module;

  /**
   * MessagingIdProviderImpl_Factory is a Factory of this type, so it can fill this provider. That
   * factory in turn needs an Android Context.
   */
  private final Provider<MessagingIdProviderImpl> providerProvider;

  public MessagingModule_ProvideMessagingIdProviderFactory(MessagingModule module,
      Provider<MessagingIdProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static MessagingModule_ProvideMessagingIdProviderFactory create(MessagingModule module,
      Provider<MessagingIdProviderImpl> providerProvider) {
    return new MessagingModule_ProvideMessagingIdProviderFactory(module, providerProvider);
  }

  public static MessagingIdProvider provideMessagingIdProvider(MessagingModule module,
      MessagingIdProviderImpl provider) {
    // The module's result passes through Preconditions.checkNotNullFromProvides, and callers receive whatever that returns.
    return Preconditions.checkNotNullFromProvides(module.provideMessagingIdProvider(provider));
  }

  @Override
  public MessagingIdProvider get() {
    return provideMessagingIdProvider(module, providerProvider.get());
  }
}
