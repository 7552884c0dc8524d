/*
 * Builds a MessagingIdProviderImpl from an Android Context. get() takes a Context from its
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package de.belsanex.busguide.messaging.domain.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingIdProviderImpl_Factory implements Factory<MessagingIdProviderImpl> {
  private final Provider<Context> contextProvider;

  public MessagingIdProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MessagingIdProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new MessagingIdProviderImpl_Factory(contextProvider);
  }

  /**
   * Passes the context straight to the constructor without checks of its own.
   */
  public static MessagingIdProviderImpl newInstance(Context context) {
    return new MessagingIdProviderImpl(context);
  }

  @Override
  public MessagingIdProviderImpl get() {
    return newInstance(contextProvider.get());
  }
}
