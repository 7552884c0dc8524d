/*
 * Constructs MessageOfTheDayRepositoryImpl for Dagger from three dependencies: the
 * message-of-the-day API, the preferences repository and a scheduler provider. get resolves all
 * three providers and passes the results to newInstance, which calls the constructor with them in
 * that same order.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOfTheDayRepositoryImpl_Factory implements Factory<MessageOfTheDayRepositoryImpl> {
  private final Provider<MessageOfTheDayApi> apiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Despite its name, this is a Dagger Provider that wraps a SchedulerProvider. Calling get on it
   * yields the SchedulerProvider passed to the repository.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MessageOfTheDayRepositoryImpl_Factory(Provider<MessageOfTheDayApi> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MessageOfTheDayRepositoryImpl_Factory create(Provider<MessageOfTheDayApi> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageOfTheDayRepositoryImpl_Factory(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  public static MessageOfTheDayRepositoryImpl newInstance(MessageOfTheDayApi api,
      PreferencesRepository preferencesRepository, SchedulerProvider schedulerProvider) {
    return new MessageOfTheDayRepositoryImpl(api, preferencesRepository, schedulerProvider);
  }

  @Override
  public MessageOfTheDayRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the API provider is queried before the
    // preferences and scheduler providers. If one of them throws, the providers after it are not
    // called and no repository is built.
    return newInstance(apiProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }
}
