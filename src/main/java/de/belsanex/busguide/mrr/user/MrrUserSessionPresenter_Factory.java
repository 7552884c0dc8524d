/*
 * Builds MrrUserSessionPresenter objects for Dagger. get resolves a MrrUserSessionRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. create and the
 * public constructor only wrap the provider. Callers that already hold a repository can use
 * newInstance directly.
 */
package de.belsanex.busguide.mrr.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrUserSessionPresenter_Factory
    implements Factory<MrrUserSessionPresenter> {
  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  public MrrUserSessionPresenter_Factory(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static MrrUserSessionPresenter_Factory create(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    return new MrrUserSessionPresenter_Factory(userSessionRepositoryProvider);
  }

  public static MrrUserSessionPresenter newInstance(
      MrrUserSessionRepository userSessionRepository) {
    return new MrrUserSessionPresenter(userSessionRepository);
  }

  @Override
  public MrrUserSessionPresenter get() {
    // Nothing is cached here, so each get returns a new presenter.
    return newInstance(userSessionRepositoryProvider.get());
  }
}
