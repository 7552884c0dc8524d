/*
 * Builds DefaultErrorPresenter instances for dependency injection from two providers, one for the
 * error view extension and one for the user session repository. The providers are stored at
 * construction, either directly or through create, and are read only when get() runs, so their
 * dependencies are resolved on each request.
 */
package de.belsanex.busguide.core.errorhandling;

import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultErrorPresenter_Factory implements Factory<DefaultErrorPresenter> {
  private final Provider<DefaultErrorViewExtension> errorViewExtensionProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  public DefaultErrorPresenter_Factory(Provider<DefaultErrorViewExtension> errorViewExtensionProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    this.errorViewExtensionProvider = errorViewExtensionProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static DefaultErrorPresenter_Factory create(
      Provider<DefaultErrorViewExtension> errorViewExtensionProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    return new DefaultErrorPresenter_Factory(errorViewExtensionProvider, userSessionRepositoryProvider);
  }

  public static DefaultErrorPresenter newInstance(DefaultErrorViewExtension errorViewExtension,
      MrrUserSessionRepository userSessionRepository) {
    return new DefaultErrorPresenter(errorViewExtension, userSessionRepository);
  }

  @Override
  public DefaultErrorPresenter get() {
    // Both providers are queried in argument order each time, and a new presenter is built from
    // their results.
    return newInstance(errorViewExtensionProvider.get(), userSessionRepositoryProvider.get());
  }
}
