/*
 * Builds AvailableBikeRepositoryImpl from an AvailableBikeApi, the MRR user session repository and
 * a SchedulerProvider. All three are kept as Providers and resolved together in get(), which hands
 * them to newInstance for the constructor call. Nothing is cached, so each get() yields a separate
 * repository object.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableBikeRepositoryImpl_Factory implements Factory<AvailableBikeRepositoryImpl> {
  private final Provider<AvailableBikeApi> apiProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  /**
   * Although it is named schedulerProvider, this is a Provider of SchedulerProvider; calling get()
   * on it returns the SchedulerProvider object that is passed into the repository.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AvailableBikeRepositoryImpl_Factory(Provider<AvailableBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static AvailableBikeRepositoryImpl_Factory create(Provider<AvailableBikeApi> apiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AvailableBikeRepositoryImpl_Factory(apiProvider, userSessionRepositoryProvider, schedulerProvider);
  }

  public static AvailableBikeRepositoryImpl newInstance(AvailableBikeApi api,
      MrrUserSessionRepository userSessionRepository, SchedulerProvider schedulerProvider) {
    return new AvailableBikeRepositoryImpl(api, userSessionRepository, schedulerProvider);
  }

  @Override
  public AvailableBikeRepositoryImpl get() {
    // The argument order (api, session repository, scheduler provider) must match the repository
    // constructor's parameters.
    return newInstance(apiProvider.get(), userSessionRepositoryProvider.get(), schedulerProvider.get());
  }
}
