/*
 * Constructs ActivityLifecycleService for Dagger from a message-of-the-day repository and an
 * update repository. The message repository is fetched on every get, while the update repository
 * is handed over as a Lazy. Its provider is therefore not called until the service first asks for
 * the value.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busaccess.api.update.UpdateRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleService_Factory implements Factory<ActivityLifecycleService> {
  private final Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider;

  private final Provider<UpdateRepository> updateRepositoryProvider;

  public ActivityLifecycleService_Factory(
      Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    this.messageOfTheDayRepositoryProvider = messageOfTheDayRepositoryProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  public static ActivityLifecycleService_Factory create(
      Provider<MessageOfTheDayRepository> messageOfTheDayRepositoryProvider,
      Provider<UpdateRepository> updateRepositoryProvider) {
    return new ActivityLifecycleService_Factory(messageOfTheDayRepositoryProvider, updateRepositoryProvider);
  }

  public static ActivityLifecycleService newInstance(
      MessageOfTheDayRepository messageOfTheDayRepository,
      Lazy<UpdateRepository> updateRepositoryProvider) {
    return new ActivityLifecycleService(messageOfTheDayRepository, updateRepositoryProvider);
  }

  @Override
  public ActivityLifecycleService get() {
    // DoubleCheck.lazy wraps the provider so the first Lazy.get fetches the repository and later
    // calls return that same cached instance. A new wrapper is made for each get, so two services
    // built here do not share that cache.
    return newInstance(messageOfTheDayRepositoryProvider.get(), DoubleCheck.lazy(updateRepositoryProvider));
  }
}
